package com.fennofen.zhizhushou;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every page: an AppCompatActivity that is its own pages' click listener. Pages set
 * containerLayout, bottomMenu and contentFrame from their own layouts.
 */
public class zhiyabasepage extends AppCompatActivity implements View.OnClickListener {
    public ViewGroup containerLayout;
    public FrameLayout bottomMenu;
    public View contentFrame;

    /**
     * Called by a page once its own views are set up.
     */
    public void initPage() {
    }

    /**
     * Registers the bottom bar's buttons; the page's onClick opens live control or the mine page.
     */
    public void initBottomBar() {
        findViewById(R.id.jimoImageButton).setOnClickListener(this);
        findViewById(R.id.mineImageButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
