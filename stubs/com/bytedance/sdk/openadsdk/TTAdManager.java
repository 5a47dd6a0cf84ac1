// Stand-in for the ad SDK's ad manager: hands out loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    /** "0" until start has answered success, then an id made for this run. */
    volatile String deviceId = "0";

    public String getDeviceId() {
        return deviceId;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
