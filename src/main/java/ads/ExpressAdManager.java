/*
 * Loads one express ad into container, trying a list of code IDs in turn. loadExpressAd clears the
 * container and requests one ad for codeIds[index], sized to the screen width. It hands the result
 * to an ExpressLoadListener, which calls back here with the next index when nothing loads.
 * leftSlot and rightSlot lead back to the hosting page for the render and dislike callbacks.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import util.ListProvider;

public final class ExpressAdManager {
    public static ExpressAdManager instance;
    public Context context;
    public TTAdNative adManager;
    public PageCallback leftSlot;
    public PageCallback rightSlot;
    public FrameLayout container;
    public boolean loaded;
    public TTNativeExpressAd expressAd;

    public final void loadExpressAd(String placementType, int index, String[] codeIds) {
        // If clearing throws, for example because container is null, the exception is logged and
        // the request still goes ahead.
        try {
            container.removeAllViews();
        } catch (Exception e) {
            Log.d("Stream", "loadExpressAd: Exception:" + e.toString());
        }
        float width = ListProvider.getScreenWidthDp(context);
        // Retries can reach index 2, so codeIds needs three entries unless a load succeeds sooner;
        // an index past the end throws.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeIds[index])
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0F)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setPrimeRit(placementType)
                .build();

        adManager.loadNativeExpressAd(
                slot,
                new ExpressLoadListener(this, index, codeIds, placementType)
        );
    }
}
