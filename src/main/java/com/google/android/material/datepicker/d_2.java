package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/**
 * A click listener of a page; kind selects what it does.
 */
public final class d_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // Back: closes the page.
            ((Activity) owner).finish();
        }
    }
}
