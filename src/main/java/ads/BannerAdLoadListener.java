/*
 * Handles a banner load for a BannerManager. On error it empties the manager's container. On
 * success it takes the first ad, attaches interaction and dislike listeners and, for interaction
 * type 4, a download listener, then renders it. The rendered view reaches the container later,
 * through BannerInteractionListener, not here.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ui.DialogBuilderWrapper;

public final class BannerAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerManager holder;

    public BannerAdLoadListener(BannerManager bannerBase) {
        this.holder = bannerBase;
    }

    @Override
    public final void onError(int code, String message) {
        Log.d("log BannerActivity", "onError: " + code + ", " + message);
        holder.container.removeAllViews();
    }

    @Override
    public final void onNativeExpressAdLoad(List list) {
        // An empty list or a null first entry leaves the container as it was, and any ads after
        // the first are ignored.
        if (!list.isEmpty() && list.get(0) != null) {
            TTNativeExpressAd ad = (TTNativeExpressAd) list.get(0);
            ad.setSlideIntervalTime(30000);
            ad.setExpressInteractionListener(new BannerInteractionListener(holder));
            BannerDislikeListener callback = new BannerDislikeListener(holder);
            // The cast needs holder.context to be an Activity; any other context throws
            // ClassCastException here.
            ad.setDislikeCallback((Activity) holder.context, callback);
            if (ad.getInteractionType() == 4) {
                ad.setDownloadListener(new DialogBuilderWrapper(holder));
            }
            ad.render();
            Log.d("log BannerActivity", "load success!");
        }
    }
}
