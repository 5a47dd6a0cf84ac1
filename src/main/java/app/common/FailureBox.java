package app.common;

import java.io.Serializable;

/**
 * A failed outcome: holds the exception in place of a value.
 */
public final class FailureBox implements Serializable {
    public final Throwable exception;

    public FailureBox(Throwable exception) {
        this.exception = exception;
    }
}
