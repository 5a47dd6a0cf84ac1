/*
 * Invokes the given reflected method with no receiver, passing the class and Object.class; any
 * failure of that invoke propagates out of newInstance.
 */
package app.reflect;

import java.lang.reflect.Method;

/**
 * Allocates through ObjectInputStream.newInstance, running only Object's constructor.
 */
public final class InputStreamAllocator extends InstanceAllocator {
    public final Method newInstance;

    public InputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class<?> c) throws Exception {
        return newInstance.invoke(null, c, Object.class);
    }
}
