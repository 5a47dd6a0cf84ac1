/*
 * Receives the result of one ExpressAdManager load attempt and carries what is needed to retry it:
 * the owner, the code ID list and index, and the placement. An empty result retries with the next
 * index. A loaded ad is stored on the owner and wired with interaction and dislike listeners, plus
 * a download listener for interaction type 4. The ad is then rendered.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.deeplink.ExpressDownloadListener;

public final class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final ExpressAdManager owner;
    public final int index;
    public final String[] codeIds;
    public final String placement;

    public ExpressLoadListener(
        ExpressAdManager owner,
        int index,
        String[] codeIds,
        String placement
    ) {
        this.owner = owner;
        this.index = index;
        this.codeIds = codeIds;
        this.placement = placement;
    }

    @Override
    public final void onError(int code, String message) {
        // An error does not retry; the listener only empties the container and logs if that
        // throws.
        try {
            owner.container.removeAllViews();
        } catch (Exception e) {
            Log.d("Stream", "loadExpressAd: Exception:" + e.toString());
        }
    }

    @Override
    public final void onNativeExpressAdLoad(List list) {
        // A null list counts as empty. Retries stop once index reaches 2, so at most three code
        // IDs are tried, at indexes 0, 1 and 2.
        if (list == null || list.size() == 0) {
            if (index >= 2) {
                return;
            }
            owner.loadExpressAd(placement, index + 1, codeIds);
            return;
        }

        owner.expressAd = (TTNativeExpressAd) list.get(0);

        // 获取 TTNativeExpressAd 并进行设置
        TTNativeExpressAd expressAd = owner.expressAd;
        expressAd.setExpressInteractionListener(new ExpressInteractionListener(owner));
        ExpressDislikeListener dislikeCallback = new ExpressDislikeListener(owner);
        expressAd.setDislikeCallback((Activity) owner.context, dislikeCallback);
        if (expressAd.getInteractionType() == 4) {
            ExpressDownloadListener downloadListener = new ExpressDownloadListener(owner);
            expressAd.setDownloadListener(downloadListener);
        }

        // 渲染广告
        owner.expressAd.render();
    }
}
