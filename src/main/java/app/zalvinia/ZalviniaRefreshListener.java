/*
 * On click, points the activity's ZalviniaAdapter at the list given at construction, redraws it,
 * and marks the given tab as selected.
 */
package app.zalvinia;

import android.view.View;
import android.widget.TextView;

import com.fennofen.zhizhushou.MainActivity;
import com.fennofen.zhizhushou.model.ZalviniaAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ZalviniaRefreshListener implements View.OnClickListener {
    public final MainActivity activity;
    public final List items;
    public final TextView tabView;

    public ZalviniaRefreshListener(MainActivity activity, ArrayList items, TextView tabView) {
        this.activity = activity;
        this.items = items;
        this.tabView = tabView;
    }

    @Override
    public final void onClick(View v) {
        ZalviniaAdapter adapter = activity.adapter;
        // The list is assigned, not copied, so later changes to it show in the adapter on its next
        // refresh.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        activity.selectTab(tabView);
    }
}
