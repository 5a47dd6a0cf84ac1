// Stand-in for the ad SDK's download handler service: hands a download's state on to the download callback.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.a.gk;
import com.ss.android.socialbase.downloader.e.dl;

import app.listener.DownloadCallback;

public final class DownloadHandlerService {
    public static void a(Context context, dl info, DownloadCallback callback, gk monitor) {
        if (callback != null) {
            callback.onDownloadEvent(info, null, info.p());
        }
    }
}
