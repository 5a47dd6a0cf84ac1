/*
 * Lists sound entries for a RecyclerView, one row per NamedValue showing its label and a play
 * button. onCreateViewHolder inflates a row and caches its two views in AudioViewHolder, and
 * onBindViewHolder fills them and attaches an ItemClickListener carrying this adapter, the
 * position and the entry. The adapter holds a single MediaPlayer and playingPosition, which decide
 * which row shows the playing drawable; the ixdelin page releases that player in its onDestroy.
 */
package com.fennofen.zhizhushou.ixdelin;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;

import app.ixdelin.ItemClickListener;

import app.storage.NamedValue;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public MediaPlayer player;
    /**
     * -1 matches no row, since adapter positions start at 0.
     */
    public int playingPosition = -1;

    public AudioAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    //填充数据
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AudioViewHolder audioHolder = (AudioViewHolder) holder;

        final NamedValue namedValue = (NamedValue) items.get(position);

        //显示标题
        audioHolder.title.setText(namedValue.label);

        // 更新背景状态
        if (position == playingPosition && player != null && player.isPlaying()) {
            audioHolder.playButton.setBackgroundResource(R.drawable.rawjieting1);
        } else {
            audioHolder.playButton.setBackgroundResource(R.drawable.rawkaishibofang1);
        }

        // 设置点击监听
        audioHolder.playButton.setOnClickListener(new ItemClickListener(this, position, namedValue));
    }

    @Override
    public final int getItemCount() {

        //返回items的长度
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sixpixfeizishengyinxiang ,parent ,false);

        return new AudioViewHolder(view);
    }

    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageButton playButton;

        public AudioViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.kongjiantextview6);
            playButton = itemView.findViewById(R.id.kongjiantextview5);
        }
    }
}
