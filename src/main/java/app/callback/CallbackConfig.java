package app.callback;

/**
 * App-link state read when the app comes back to the foreground.
 */
public final class CallbackConfig {
    public static volatile int state;
}
