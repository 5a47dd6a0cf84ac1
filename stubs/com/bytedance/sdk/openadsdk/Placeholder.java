// Stand-in for the ad SDK: the placeholder ad view, main-thread callbacks and the download stages.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class Placeholder {
    static final String APK = "placeholder.apk";
    static final String APP = "placeholder";

    static TextView view(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F51B5);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /** Runs shown each time the view is put on screen. */
    static void onShow(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A click on a download ad: the app is fetched in two steps, paused once, then installed. */
    static void download(TTAppDownloadListener listener) {
        if (listener == null) {
            return;
        }
        listener.onIdle();
        listener.onDownloadActive(100, 40, APK, APP);
        listener.onDownloadPaused(100, 40, APK, APP);
        listener.onDownloadActive(100, 80, APK, APP);
        listener.onDownloadFinished(100, APK, APP);
        listener.onInstalled(APK, APP);
    }
}
