/*
 * Retries reading the device id every 15 seconds on the given handler until the source gives a
 * usable one, then saves it to preferences.
 */
package app.deviceid;

import android.os.Handler;
import android.text.TextUtils;

import app.device.AppServices;
import app.device.DeviceIdSource;

public final class DeviceIdPoller implements Runnable {
    public final Handler handler;

    public DeviceIdPoller(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        String did = ((DeviceIdSource) AppServices.registry.source).getDeviceId();
        // An empty id or "0" counts as no id yet, the same test AppPrefs.getDeviceId uses.
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            AppServices.getInstance().prefs.edit().putString("device_id", did).apply();
        } else {
            handler.postDelayed(this, 15000L);
        }
    }
}
