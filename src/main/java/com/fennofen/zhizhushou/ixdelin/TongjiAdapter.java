/*
 * Shows statistic entries as rows holding a name, a count and two buttons. onCreateViewHolder
 * inflates the row and fills the ItemViewHolder's view fields itself, so bound rows depend on that
 * lookup. onBindViewHolder then writes the TongjiEntry into those views and hooks both buttons to
 * ItemClickListener instances.
 */
package com.fennofen.zhizhushou.ixdelin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;

import java.util.List;

import app.ixdelin.ItemClickListener;
import app.ixdelin.ItemViewHolder;

import app.storage.TongjiEntry;

public class TongjiAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items; //成单数据对象

    public TongjiAdapter(Context context , List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.zhiyachengdanxiangmu, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);

        holder.nameView = view.findViewById(R.id.kongjiantextview3);
        holder.infoView = view.findViewById(R.id.kongjiantextview4);
        holder.playButton = view.findViewById(R.id.kongjiantupian3);
        holder.removeButton = view.findViewById(R.id.kongjiantupian4);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        TongjiEntry data = (TongjiEntry) items.get(position); //成单数据对象

        h.nameView.setText(data.name);
        // The count is converted to text so that setText takes the String overload, since
        // TextView.setText(int) would treat an int as a string resource id.
        String number = String.valueOf(data.count);
        h.infoView.setText(number);//调用setText

        // The two listeners differ only in the last argument, 0 for the play button and 1 for the
        // remove button, and both capture the position at bind time.
        h.playButton.setOnClickListener(new ItemClickListener(this,  data , position, 0));

        h.removeButton.setOnClickListener(new ItemClickListener(this,  data ,  position, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
