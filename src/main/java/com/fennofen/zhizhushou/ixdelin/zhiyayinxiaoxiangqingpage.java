/*
 * Detail page that lists the sound effects with AudioAdapter and closes on its back button. The
 * entries come from the field below rather than from storage, so the page has no load step and
 * shows the same ten sounds every time.
 */
package com.fennofen.zhizhushou.ixdelin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import java.util.Arrays;
import java.util.List;

import app.storage.NamedValue;

public class zhiyayinxiaoxiangqingpage extends zhiyabasepage {

    public RecyclerView audioRecycler;
    /**
     * These are the same ten entries as ixdelin.audioItems. Change both together, or the two
     * pages list different sounds.
     */
    public final List audioItems = Arrays.asList(
            new NamedValue("入场音效一", R.raw.rachangyinxiaoyi),
            new NamedValue("入场音效二", R.raw.rachangyinxiaoer),
            new NamedValue("入场音效三", R.raw.rachangyinxiaosan),
            new NamedValue("欢呼音效一", R.raw.raohuyinxiaoyi),
            new NamedValue("欢呼音效二", R.raw.raohuyinxiaoer),
            new NamedValue("气氛音效一", R.raw.raoqifenyinxiaoyi),
            new NamedValue("气氛音效二", R.raw.raoqifenyinxiaoer),
            new NamedValue("气氛音效三", R.raw.raoqifenyinxiaosan),
            new NamedValue("气氛音效四", R.raw.raoqifenyinxiaosi),
            new NamedValue("气氛音效五", R.raw.raoqifenyinxiaowu)
    );

    /**
     * Finishes for any view it receives, and kongjiantubiao4 is the only view this class registers
     * with it.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bapixyinxiaoxiangqingye);
        ImageButton imageButton = findViewById(R.id.kongjiantubiao4);
        imageButton.setOnClickListener(this);
        contentFrame = findViewById(R.id.contentFrame);
        audioRecycler = findViewById(R.id.kongjianrecycleview2);
        // 音效列表
        audioRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter starts with no player and playingPosition -1, so every row first shows the
        // rawkaishibofang1 background.
        final AudioAdapter audioAdapter = new AudioAdapter(this, audioItems);
        audioRecycler.setAdapter(audioAdapter);
    }
}
