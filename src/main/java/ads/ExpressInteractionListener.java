/*
 * Places the rendered express ad. On render success it resizes and shows the adContainer of the
 * page held by leftSlot, if that slot is set. It then puts the ad view into the manager's
 * container as its only child. Clicks, shows and render failures do nothing.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fennofen.zhizhushou.ixdelin.ixdelin;

import util.ListProvider;

public final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdManager owner;

    public ExpressInteractionListener(ExpressAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked(View view, int type) {

    }

    @Override
    public final void onAdShow(View view, int type) {

    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {

    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        PageCallback leftSlot = owner.leftSlot;
        if (leftSlot != null) {
            ixdelin page = (ixdelin) leftSlot.owner;
            // The target height in dp is the screen width over 2.4, so a 360 dp wide screen gives
            // 150 dp.
            float px = (float) (ListProvider.getScreenWidthDp(page) / 2.4);
            ViewGroup.LayoutParams layoutParams = page.adContainer.getLayoutParams();
            float density = page.getResources().getDisplayMetrics().density;
            // Converts dp to pixels, rounding to the nearest pixel: 150 dp at density 3 gives
            // 450.5, which is stored as 450.
            layoutParams.height = (int) (px * density + 0.5f);
            page.adContainer.setLayoutParams(layoutParams);
            Log.d("log ixdelin", "onupadview: " + px);
            page.adContainer.setVisibility(View.VISIBLE);
        }

        owner.container.removeAllViews();
        owner.container.addView(view);
    }
}
