package app.popup;

import android.content.DialogInterface;

/**
 * The buttons and the cancel of an SDK dialog.
 */
public interface DialogCallback {
    void onPositiveClick(DialogInterface dialog);

    void onNegativeClick(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
