/*
 * Detail page that shows the saved checklist, read through AppPrefs.loadZhiyaList, in a vertical
 * list using zhiyabuzhouadpter; its back button closes the page.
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

import java.util.List;

import app.storage.AppPrefs;

public class zhiyabuzhouxiangpage extends zhiyabasepage {

    public RecyclerView recycler;
    public zhiyabuzhouadpter adapter;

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
        setContentView(R.layout.sixpixbuzouxiangqingye);
        contentFrame = findViewById(R.id.contentFrame);
        ImageButton imageButton5 = findViewById(R.id.kongjiantubiao4);
        imageButton5.setOnClickListener(this);

    // 插入页面内容
        contentFrame = findViewById(R.id.contentFrame);
        recycler = findViewById(R.id.zhiyarecycleview);

        // 從SharedPreferences 取值
        List chengdan = AppPrefs.getInstance(this).loadZhiyaList();

        // 初始化適配器並顯示數據
        adapter = new zhiyabuzhouadpter(this, chengdan);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }
}
