package app.reflect;

/**
 * Used when no way to allocate is reachable: every call fails.
 */
public final class FailingAllocator extends InstanceAllocator {
    @Override
    public Object newInstance(Class<?> c) {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
