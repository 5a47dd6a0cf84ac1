/*
 * Handles the dislike menu of the express ad. Choosing a reason hides the adContainer of the page
 * held by rightSlot, if that slot is set, and empties the manager's container. Cancel and show do
 * nothing.
 */
package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.fennofen.zhizhushou.ixdelin.ixdelin;

public final class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdManager owner;

    public ExpressDislikeListener(ExpressAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        PageCallback rightSlot = owner.rightSlot;
        if (rightSlot != null) {
            // rightSlot.owner must be an ixdelin for this cast to hold.
            ixdelin page = (ixdelin) rightSlot.owner;
            page.adContainer.setVisibility(View.GONE);
        }
        owner.container.removeAllViews();
    }

    @Override
    public final void onShow() {

    }
}
