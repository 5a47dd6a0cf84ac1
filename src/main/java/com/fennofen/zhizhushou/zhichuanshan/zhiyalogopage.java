package com.fennofen.zhizhushou.zhichuanshan;

import android.content.Intent;
import android.os.Bundle;

import com.fennofen.zhizhushou.MainActivity;
import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

/**
 * Opened when the ad SDK fails to start: shows the app's name and goes on to the home
 * screen.
 */
public class zhiyalogopage extends zhiyabasepage {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhiyalogo);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
