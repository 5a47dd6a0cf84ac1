// Stand-in for the ad SDK's express (and banner) ad: a placeholder view with a dislike mark.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private static final String[] REASONS = {"不感兴趣"};

    private final LinearLayout view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        view = new LinearLayout(context);
        TextView label = Placeholder.view(context, "广告");
        view.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        label.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, 4);
            }
            Placeholder.download(downloadListener);
        });
        Placeholder.onShow(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, 4);
            }
        });
    }

    /** Only one ad is served, so there is nothing to rotate. */
    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The "×" mark opens the reasons; choosing one reports it, closing the list cancels. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        TextView close = Placeholder.view(activity, "×");
        view.addView(close);
        close.setOnClickListener(v -> {
            callback.onShow();
            new AlertDialog.Builder(activity)
                    .setItems(REASONS, (dialog, which) -> callback.onSelected(which, REASONS[which], false))
                    .setOnCancelListener(dialog -> callback.onCancel())
                    .show();
        });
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

    /**
     * The view is ready at construction, so render only posts success with the slot's size; the
     * SDK renders the ad and can call onRenderFail.
     */
    public void render() {
        Placeholder.post(() -> listener.onRenderSuccess(view, width, height));
    }
}
