/*
 * Forwards a dialog's cancel to the DialogCallback stored on a DialogConfig when kind is 3; any
 * other kind ignores the cancel.
 */
package app.compliance;

import android.content.DialogInterface;

import app.popup.DialogCallback;
import app.popup.DialogConfig;

/**
 * Kind 3 hands a dialog's cancel to the callback of its DialogConfig.
 */
public final class CallbackAdapter implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A config whose callback is null drops the cancel silently.
        if (kind == 3) {
            DialogCallback callback = ((DialogConfig) target).callback;
            if (callback != null) {
                callback.onCancel(dialog);
            }
        }
    }
}
