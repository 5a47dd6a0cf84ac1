package app.device;

/**
 * Process-wide services; registry.source is the live device id source.
 */
public final class AppServices {
    public static AppServices registry;
    public Object source;
}
