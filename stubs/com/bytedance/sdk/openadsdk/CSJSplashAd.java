// Stand-in for the ad SDK's splash ad: a placeholder view, a download ad that closes on a tap.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private SplashAdListener listener;
    private TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context) {
        view = Placeholder.view(context, "广告 · 点击关闭");
        Placeholder.onShow(view, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
            Placeholder.download(downloadListener);
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always 4, a download ad, in this stub; the SDK gives each served ad's own interaction type.
     */
    public int getInteractionType() {
        return 4;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }
}
