package com.fennofen.zhizhushou.zhiyamine;

import android.os.Bundle;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

/**
 * The mine page, opened from the bottom bars.
 */
public class zhiyaminepage extends zhiyabasepage {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhiyamine);
    }
}
