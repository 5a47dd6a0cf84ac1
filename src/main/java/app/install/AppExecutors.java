package app.install;

/**
 * The shared task dispatcher of the install checks.
 */
public final class AppExecutors {
    public static final TaskDispatcher INSTANCE = new TaskDispatcher();
}
