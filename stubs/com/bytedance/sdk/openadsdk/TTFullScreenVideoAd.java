// Stand-in for the ad SDK's full-screen video ad: a full-screen placeholder that closes on a tap.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Scene arguments are ignored, and onVideoComplete and onSkippedVideo are never called here,
     * unlike the SDK, which plays a video.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        android.view.View view = Placeholder.view(activity, "广告 · 点击关闭");
        view.setOnClickListener(v -> {
            listener.onAdVideoBarClick();
            Placeholder.download(downloadListener);
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> listener.onAdShow());
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
    }
}
