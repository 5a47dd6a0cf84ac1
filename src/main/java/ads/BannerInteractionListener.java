/*
 * Receives events from a rendered banner ad; clicks, shows and render failures are only logged.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerManager holder;

    public BannerInteractionListener(BannerManager bannerBase) {
        this.holder = bannerBase;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        Log.d("log BannerActivity", "广告被点击");
    }

    @Override
    public final void onAdShow(View view, int type) {
        Log.d("log BannerActivity", "广告展示");
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        Log.d("log BannerActivity", " code:" + code);
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        // Logs the render time in epoch milliseconds under a separate tag.
        Log.e("ExpressView", "render suc:" + System.currentTimeMillis());
        Log.d("log BannerActivity", " 渲染成功");
        // Clearing first keeps a single banner in the container, so a later render replaces the
        // old view instead of stacking beside it.
        holder.container.removeAllViews();
        holder.container.addView(view);
    }
}
