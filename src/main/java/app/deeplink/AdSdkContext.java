package app.deeplink;

import android.content.Context;

import org.json.JSONObject;

import app.install.InstallFinishHandler;

/**
 * What the ad SDK's download callbacks share: the app context and the SDK settings, both set when
 * the SDK starts, and the lazily made error monitor.
 */
public final class AdSdkContext {
    public static Context context;
    public static JSONObject config = new JSONObject();
    public static InstallFinishHandler errorMonitor;

    public static Context getContext() {
        return context;
    }

    public static JSONObject getSettings() {
        return config;
    }
}
