package app.device;

/** Process-wide services; registry.source is the live device id source once one is set. */
public final class AppServices {
    public static final AppServices registry = new AppServices();
    public Object source;
}
