/*
 * Takes a full-screen video ad from load to show. On load it stores the ad in the
 * FullScreenManager and attaches interaction and download listeners. Once the video is cached, it
 * shows the ad at once on holder.context. Errors and the no-argument cached callback only log.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fennofen.zhizhushou.zhiyabasepage;

import app.deeplink.FullScreenDownloadListener;

public final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenManager holder;
    /**
     * This is the page passed in, not holder.context, and it is handed to the interaction and
     * download listeners.
     */
    public final Context context;

    public FullScreenLoadListener(FullScreenManager adBase, zhiyabasepage context) {
        this.holder = adBase;
        this.context = context;
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("log InsertScreen", "Callback --> onError: " + code + ", " + message);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.e("log InsertScreen", "Callback --> onFullScreenVideoAdLoad");
        holder.fullScreenAd = ad;
        holder.fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        ad.setDownloadListener(new FullScreenDownloadListener(4, this));
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.d("log InsertScreen", "Callback --> onFullScreenVideoCached");
        // holder.context must be an Activity for this cast to hold; the show uses the
        // GAME_GIFT_BONUS scene constant.
        ad.showFullScreenVideoAd((Activity) holder.context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    public final void onFullScreenVideoCached() {
        Log.d("log InsertScreen", " onFullScreenVideoCached");
    }
}
