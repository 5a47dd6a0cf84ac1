/*
 * Shows platform alert dialogs and toasts from DialogConfig values. Button clicks and cancel
 * events go back to the config's callback through listener objects.
 */
package app.dialog;

import app.compliance.CallbackAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import app.api.UiProvider;

import app.download.DownloadSpec;

import app.popup.DialogConfig;

public final class AlertDialogFactory implements UiProvider {

    @Override
    public final Dialog showDialog(DialogConfig config) {
        final AlertDialog alertDialog = new AlertDialog.Builder(config.context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(config.positiveText, new DialogButtonListener(config, 1))
                .setNegativeButton(config.negativeText, new DialogButtonListener(config, 0))
                .show();
        // The touch-outside setting and the icon are applied after show, to the dialog that is
        // already on screen.
        alertDialog.setCanceledOnTouchOutside(config.cancelOnTouchOutside);
        alertDialog.setOnCancelListener(new CallbackAdapter(3, config));
        if (config.icon != null) {
            alertDialog.setIcon(config.icon);
        }
        return alertDialog;
    }

    @Override
    public final void showToast(int type, Context context, DownloadSpec modelHandler, String toastMessage, Drawable imgDrawable, int duration) {
        // Only the context and message are used; the toast is always short.
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
    }
}
