/*
 * Builds new objects for an EventListener by calling the held no-argument Constructor
 * reflectively, once per call.
 */
package app.install;

import java.lang.reflect.Constructor;

import app.reflect.EventListener;

/**
 * Kind 1 makes each object through the no-argument constructor it holds.
 */
public final class ConstructorInvoker implements EventListener {
    public final int kind;
    public final Object target;

    public ConstructorInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object createCollection() {
        Constructor<?> constructor = (Constructor<?>) target;
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as an abstract class or an inaccessible constructor, is
            // rethrown unchecked with the constructor named in the message.
            throw new RuntimeException("Failed to invoke " + constructor, e);
        }
    }
}
