package com.fennofen.zhizhushou.zhichuanshan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.zhizhushou.MainActivity;
import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import ads.SplashInitCallback;

/**
 * Splash page: starts the ad SDK and shows the splash ad; every outcome leads on to the home
 * screen.
 */
public class zhiyakaipage extends zhiyabasepage {
    public static zhiyakaipage instance;
    public TTAdNative adNative;
    public FrameLayout splashContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhiyakai);
        // SplashInitCallback reaches this page through instance.
        instance = this;
        splashContainer = findViewById(R.id.splashContainer);
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        startAdSdk(new SplashInitCallback());
    }

    /** No splash ad to show: straight on to the home screen. */
    public void jumpToMain() {
        openNextPage();
    }

    /** Opens the home screen and closes the splash, so back does not return to it. */
    public void openNextPage() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
