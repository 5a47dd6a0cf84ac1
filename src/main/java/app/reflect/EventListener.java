package app.reflect;

/**
 * Makes a new, empty instance of one type on each call.
 */
public interface EventListener {
    Object createCollection();
}
