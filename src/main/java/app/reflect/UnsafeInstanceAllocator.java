/*
 * Invokes the stored allocateInstance method on the stored unsafe object for the given class;
 * since no constructor runs, the instance's fields keep their default values.
 */
package app.reflect;

import java.lang.reflect.Method;

/**
 * Allocates through sun.misc.Unsafe.allocateInstance.
 */
public final class UnsafeInstanceAllocator extends InstanceAllocator {
    public final Object unsafe;
    public final Method allocateInstance;

    public UnsafeInstanceAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public Object newInstance(Class<?> c) throws Exception {
        return allocateInstance.invoke(unsafe, c);
    }
}
