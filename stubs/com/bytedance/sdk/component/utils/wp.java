// Stand-in for the ad SDK's logger: writes to logcat.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class wp {
    public static void z(Throwable th) {
        Log.w("wp", th);
    }

    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }
}
