/*
 * Reacts to a splash ad's events. Clicks and shows are only logged. Closing, for any close type,
 * tells the activity held by SplashAdCallback to open the next page.
 */
package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdListener implements CSJSplashAd.SplashAdListener {

    public final SplashAdCallback holder;

    public SplashAdListener(SplashAdCallback splashBase) {
        this.holder = splashBase;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd splashAd) {
        Log.d("log zhiyakaipage", "onAdClicked 开屏广告点击");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
        Log.d("log zhiyakaipage", "onAdClicked 开屏广告关闭");
        holder.activity.openNextPage();
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd splashAd) {
        Log.d("log zhiyakaipage", "onAdShow 开屏广告展示");
    }
}
