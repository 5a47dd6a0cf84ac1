package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import util.ListProvider;

/**
 * Dislike handling for the banner: choosing a reason removes the ad, while cancel only logs.
 */
public final class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final BannerManager holder;

    public BannerDislikeListener(BannerManager bannerBase) {
        this.holder = bannerBase;
    }

    @Override
    public final void onCancel() {
        Log.d("log BannerActivity", "点击取消");
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        BannerManager holder = this.holder;
        ListProvider.showToast(holder.context, "点击 " + value, 0);
        // Removing all views hides the banner right after the user dismisses it.
        holder.container.removeAllViews();
    }

    @Override
    public final void onShow() {
        ListProvider.showToast(this.holder.context, "bindDislike setDislikeCallback onShow", 0);
    }
}
