/*
 * Handles the splash ad load and render results for zhiyakaipage. A load or render failure sends
 * the activity to jumpToMain. A successful render puts the ad's view into the activity's
 * splashContainer, or falls back to jumpToMain when there is no view or no container, or when the
 * activity is finishing. After that, an interaction listener is attached, and download-type ads
 * also get a fresh AppDownloadLogger.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.fennofen.zhizhushou.zhichuanshan.zhiyakaipage;

public final class SplashAdCallback implements TTAdNative.CSJSplashAdListener {
    public final zhiyakaipage activity;

    public SplashAdCallback(zhiyakaipage activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {
        // A successful load does nothing beyond logging; the view is shown only once rendering
        // succeeds.
        Log.d("log zhiyakaipage", "onSplashLoadSuccess开屏广告加载成功");
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        Log.d("log zhiyakaipage", "onSplashLoadFail开屏广告加载失败:" + error.getCode() + error.getMsg());
        activity.jumpToMain();
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Log.d("log zhiyakaipage", "onSplashRenderFail 开屏广告渲染失败:" + error.getCode() + error.getMsg());
        activity.jumpToMain();
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        Log.d("log zhiyakaipage", "onSplashRenderSuccess 开屏广告渲染成功");
        // A null ad returns early without calling jumpToMain.
        if (ad == null) {
            return;
        }
        //获取SplashView
        View splashView = ad.getSplashView();
        if (splashView == null || activity.splashContainer == null || activity.isFinishing()) {
            activity.jumpToMain();
        } else {
            // Clears the container first so the splash view is its only child.
            activity.splashContainer.removeAllViews();
            activity.splashContainer.addView(splashView);
        }

        //设置SplashView的交互监听器
        ad.setSplashAdListener(new SplashAdListener(this));
        // 4: 下载类广告
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new AppDownloadLogger()); // 注册下载监听器
        }

    }
}
