/*
 * Flips a checklist item's checked flag on click and swaps the row button's background to match.
 * It then redraws the row and writes the adapter's whole list as JSON under "zhiyabuzhoulist", the
 * key AppPrefs.loadZhiyaList reads back.
 */
package app.ixdelin;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.ixdelin.zhiyabuzhouadpter;

import java.util.List;

import app.json.JsonMapper;
import app.storage.AppPrefs;
import app.storage.ChecklistItem;

public final class ToggleClickListener implements View.OnClickListener {
    public final zhiyabuzhouadpter adapter;
    public final int position;
    public final zhiyabuzhouadpter.ViewHolder holder;
    public final ChecklistItem item;

    public ToggleClickListener(zhiyabuzhouadpter adapter, ChecklistItem item, zhiyabuzhouadpter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // checked is a boxed Boolean, and the ChecklistItem constructor starts it at false.
        item.checked = !item.checked;
        // UI 更新
        // The button background is picked from the new state.
        if (item.checked) {
            holder.itemButton.setBackgroundResource(R.drawable.rawyanshoukuang1);
        } else {
            holder.itemButton.setBackgroundResource(R.drawable.rawyanshoukuang2);
        }
        adapter.notifyItemChanged(position);
        List<ChecklistItem> list = adapter.items;
        Log.d("buzhou", "onBindViewHolder: " + list.size());
        SharedPreferences.Editor editor = AppPrefs.getInstance(adapter.context).prefs.edit();
        // The whole list is saved on every click, so the toggled item must be one of adapter.items
        // for the change to persist.
        editor.putString("zhiyabuzhoulist", new JsonMapper().toJson(list));
        editor.apply();
    }
}
