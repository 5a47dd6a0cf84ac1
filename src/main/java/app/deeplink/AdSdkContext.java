package app.deeplink;

import android.content.Context;

import org.json.JSONObject;

import app.api.UiProvider;
import app.dialog.AlertDialogFactory;
import app.install.InstallFinishHandler;

/**
 * What the ad SDK's download callbacks share: the app context and the SDK settings, both set when
 * the SDK starts, the lazily made error monitor, and the UI provider for the SDK's dialogs and
 * toasts.
 */
public final class AdSdkContext {
    public static Context context;
    public static JSONObject config = new JSONObject();
    public static InstallFinishHandler errorMonitor;
    public static volatile UiProvider uiProvider;

    public static Context getContext() {
        return context;
    }

    public static JSONObject getSettings() {
        return config;
    }

    /** Sets up the UI provider when none is set yet. */
    public static void prepare() {
        if (uiProvider == null) {
            uiProvider = new AlertDialogFactory();
        }
    }

    public static UiProvider getUiProvider() {
        prepare();
        return uiProvider;
    }
}
