// Stand-in for the ad SDK's entry point: start answers success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Does nothing here; the SDK sets itself up from the config.
     */
    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static void start(Callback callback) {
        Placeholder.post(() -> {
            if ("0".equals(manager.deviceId)) {
                manager.deviceId = java.util.UUID.randomUUID().toString();
            }
            callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
