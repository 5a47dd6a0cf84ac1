/*
 * Detail page that shows the saved statistic entries, read through AppPrefs.loadTongjiList, with
 * TongjiAdapter; its back button closes the page.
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

public class zhiyatongjipage extends zhiyabasepage {

    public RecyclerView tongjiRecycler;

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
        setContentView(R.layout.liupixtongjiyewancheng);
        ImageButton imageButton4 = findViewById(R.id.kongjiantubiao4);
        imageButton4.setOnClickListener(this);
        // 插入页面内容
        contentFrame = findViewById(R.id.contentFrame);
        tongjiRecycler = findViewById(R.id.zhiyatongji2);

        // 從SharedPreferences 取值
        List chengdan = AppPrefs.getInstance(this).loadTongjiList();

        // 初始化適配器並顯示數據
        tongjiRecycler.setLayoutManager(new LinearLayoutManager(this));
        TongjiAdapter adapter = new TongjiAdapter(this, chengdan);
        tongjiRecycler.setAdapter(adapter);
    }
}
