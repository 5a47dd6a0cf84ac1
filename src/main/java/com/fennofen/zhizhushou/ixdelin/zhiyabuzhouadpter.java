/*
 * Shows checklist items as rows with a name and a toggle button whose background reflects the
 * item's checked flag. onCreateViewHolder inflates a row into ViewHolder. onBindViewHolder writes
 * the ChecklistItem into it and gives the button a ToggleClickListener holding this adapter, the
 * item, the holder and the position.
 */
package com.fennofen.zhizhushou.ixdelin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;

import java.util.List;

import app.ixdelin.ToggleClickListener;

import app.storage.ChecklistItem;

public class zhiyabuzhouadpter extends RecyclerView.Adapter{

    public final Context context;
    public final List items;

    public zhiyabuzhouadpter (Context context , List items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Caches the row's title and button so that binding avoids repeated view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public final TextView title; //主要标题
        public final ImageButton itemButton;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.kongjiantextview6);
            itemButton = itemView.findViewById(R.id.kongjiantupian2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.zhiyabuzhourecycleviewxiang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ChecklistItem data = (ChecklistItem) items.get(position);

        h.title.setText(data.name);

        // 根据选中状态更新按钮背景
        if (data.checked) {
            h.itemButton.setBackgroundResource(R.drawable.rawyanshoukuang1);   //选中那个框框
        } else {
            h.itemButton.setBackgroundResource(R.drawable.rawyanshoukuang2);  //未选中那个框框
        }

        // 设置点击监听器
        h.itemButton.setOnClickListener(new ToggleClickListener(this, data, h, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
