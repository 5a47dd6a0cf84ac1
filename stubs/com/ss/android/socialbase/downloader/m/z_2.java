// Stand-in for the ad SDK downloader's debug logger.
package com.ss.android.socialbase.downloader.m;

import android.util.Log;

public final class z_2 {
    public static void g(String tag, String msg) {
        Log.d(tag, msg);
    }
}
