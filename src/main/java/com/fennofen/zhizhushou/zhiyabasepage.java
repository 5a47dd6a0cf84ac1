package com.fennofen.zhizhushou;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ads.AdInitCallback;
import ads.AdSdkConfig;
import ads.BannerAdLoadListener;
import ads.BannerManager;
import ads.FullScreenLoadListener;
import ads.FullScreenManager;
import app.device.AppServices;
import util.ListProvider;

/**
 * Base of every page: an AppCompatActivity that is its own pages' click listener. Pages set
 * containerLayout, bottomMenu and contentFrame from their own layouts.
 */
public class zhiyabasepage extends AppCompatActivity implements View.OnClickListener {
    public ViewGroup containerLayout;
    public FrameLayout bottomMenu;
    public View contentFrame;

    /**
     * Called by a page once its own views are set up: loads the full-screen video ad, which
     * FullScreenLoadListener shows as soon as it is cached.
     */
    public void initPage() {
        FullScreenManager manager = new FullScreenManager();
        manager.context = this;
        manager.adManager = adNative();
        FullScreenManager.instance = manager;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_SCREEN_CODE_ID")
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        manager.adManager.loadFullScreenVideoAd(slot, new FullScreenLoadListener(manager, this));
    }

    /**
     * Once the page's onCreate has run: a page with a bottomMenu shows the banner ad there.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (bottomMenu == null) {
            return;
        }
        BannerManager manager = new BannerManager();
        manager.context = this;
        manager.adManager = adNative();
        manager.container = bottomMenu;
        BannerManager.instance = manager;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(ListProvider.getScreenWidthDp(this), 0F)
                .build();
        manager.adManager.loadBannerExpressAd(slot, new BannerAdLoadListener(manager));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared ad managers let go of this page unless a newer page has taken them over.
        if (BannerManager.instance != null && BannerManager.instance.context == this) {
            BannerManager.instance = null;
        }
        if (FullScreenManager.instance != null && FullScreenManager.instance.context == this) {
            FullScreenManager.instance = null;
        }
    }

    /**
     * Starts the ad SDK where the splash page has not (AdInitCallback only logs the result).
     */
    private TTAdNative adNative() {
        if (!AdSdkConfig.initialized) {
            startAdSdk(new AdInitCallback());
        }
        return TTAdSdk.getAdManager().createAdNative(this);
    }

    /** Starts the ad SDK, and with it the device id poller. */
    protected void startAdSdk(TTAdSdk.Callback callback) {
        TTAdSdk.init(getApplicationContext(), AdSdkConfig.buildAdConfig());
        AppServices.start(getApplicationContext(), TTAdSdk.getAdManager()::getDeviceId);
        AdSdkConfig.initialized = true;
        TTAdSdk.start(callback);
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
