/*
 * Serializable base type with a helper that returns the exception held by a FailureBox value, and
 * null for any other value.
 */
package app.common;

import java.io.Serializable;

public abstract class OutcomeBase implements Serializable {
    public static final int NO_FLAG = 0;

    public static final Throwable getFailure(Object value) {
        return value instanceof FailureBox ? ((FailureBox)value).exception : null;
    }
}
