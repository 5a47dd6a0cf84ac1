/*
 * Routes a dialog button click to its DialogConfig's callback, choosing the negative or positive
 * handler from the button type given at construction.
 */
package app.dialog;

import android.content.DialogInterface;

import app.popup.DialogCallback;
import app.popup.DialogConfig;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DialogConfig host;
    /**
     * 0 means negative; any other value is treated as positive.
     */
    public final int buttonType;

    public DialogButtonListener(DialogConfig host, int buttonType) {
        this.buttonType = buttonType;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.buttonType) {
            case 0:
                // The callback is read at click time, so one set on the config after the listener
                // was made is still used; a null callback ignores the click.
                DialogCallback negativeCallback = this.host.callback;
                if (negativeCallback != null) {
                    negativeCallback.onNegativeClick(dialogInterface);
                    return;
                }
                return;
            default:
                DialogCallback positiveCallback = this.host.callback;
                if (positiveCallback != null) {
                    positiveCallback.onPositiveClick(dialogInterface);
                    return;
                }
                return;
        }
    }
}
