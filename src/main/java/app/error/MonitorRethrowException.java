package app.error;

/**
 * A monitored failure rethrown in a debuggable build.
 */
public class MonitorRethrowException extends RuntimeException {
    public MonitorRethrowException(Throwable cause) {
        super(cause);
    }
}
