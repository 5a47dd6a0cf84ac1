package app.reflect;

/**
 * Makes an instance of a class without running any of its constructors.
 */
public abstract class InstanceAllocator {
    public abstract Object newInstance(Class<?> c) throws Exception;
}
