package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.deeplink.AdSdkContext;
import app.deviceid.DeviceIdPoller;
import app.storage.AppPrefs;

/**
 * Process-wide services; registry.source is the live device id source once one is set. The ad
 * SDK hands the context and the source in through start.
 */
public final class AppServices {
    public static final AppServices registry = new AppServices();
    public static volatile Context context;
    public static final AtomicReference<JSONObject> config = new AtomicReference<>(new JSONObject());
    public Object source;

    /** The app's preferences, where the device id is cached. */
    public static AppPrefs getInstance() {
        return AppPrefs.getInstance(context);
    }

    /**
     * Keeps the context, here and for the SDK's callbacks, and the device id source, and polls for
     * the id until one comes.
     */
    public static void start(Context appContext, DeviceIdSource deviceIdSource) {
        context = appContext.getApplicationContext();
        AdSdkContext.context = context;
        registry.source = deviceIdSource;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DeviceIdPoller(handler));
    }
}
