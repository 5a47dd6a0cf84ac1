/*
 * Shows a list of strings in a RecyclerView with one text row per entry, inflating each row from
 * the scrollpage4text layout into a TextViewHolder and filling it with the string at that
 * position.
 */
package com.fennofen.zhizhushou.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;

import java.util.List;

import app.storage.TextViewHolder;

public class ZalviniaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be assigned before the adapter is attached, because getItemCount reads its size
     * directly. List order is row order.
     */
    public List<String> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scrollpage4text, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TextViewHolder) viewHolder).textView.setText(this.items.get(i));
    }
}
