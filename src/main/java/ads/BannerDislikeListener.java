/*
 * Reacts to the dislike menu of a banner owned by a BannerManager. Choosing a reason shows it in a
 * toast and empties the banner container. Showing the menu shows a fixed toast, and cancelling
 * only logs.
 */
package ads;

import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import util.ListProvider;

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
        ListProvider.showToast(holder.context, "点击 " + value, Toast.LENGTH_SHORT);
        holder.container.removeAllViews();
    }

    @Override
    public final void onShow() {
        ListProvider.showToast(this.holder.context, "bindDislike setDislikeCallback onShow", Toast.LENGTH_SHORT);
    }
}
