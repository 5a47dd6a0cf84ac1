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
     * Registers the bottom bar's home and mine buttons with the page, which handles them in onClick.
     */
    public void initToolbar() {
        findViewById(R.id.dibudaohangtubiao2).setOnClickListener(this);
        findViewById(R.id.dibudaohangtubiao3).setOnClickListener(this);
    }

    /**
     * Shows the page content, which the layout keeps hidden until the page has bound its views.
     */
    public void initContent() {
        contentFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
    }
}
