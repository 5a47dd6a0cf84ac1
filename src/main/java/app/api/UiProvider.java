/*
 * Gives the SDK one replaceable provider for its dialogs and toasts; AdSdkContext falls back to
 * AlertDialogFactory when none is set.
 */
package app.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.download.DownloadSpec;
import app.popup.DialogConfig;

/**
 * Shows the SDK's dialogs and toasts.
 */
public interface UiProvider {
    Dialog showDialog(DialogConfig config);

    void showToast(int type, Context context, DownloadSpec spec, String message, Drawable icon, int duration);
}
