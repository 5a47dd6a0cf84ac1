package app.reflect;

import java.lang.reflect.Type;

import app.reflect.EventListener;

/**
 * Makes instances of a class that has no no-argument constructor, through its allocator.
 */
public final class UnsafeConstructor implements EventListener {
    public Class rawType;
    public Type type;
    public InstanceAllocator allocator;

    @Override
    public Object createCollection() {
        try {
            return allocator.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + type, e);
        }
    }
}
