/*
 * Runs after the ad SDK has initialised for the splash page. On success it sizes a splash ad
 * request for zhiyakaipage.instance and loads it, handing the result to a SplashAdCallback. On
 * failure it moves on to zhiyalogopage.
 */
package ads;

import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.zhizhushou.zhichuanshan.zhiyakaipage;
import com.fennofen.zhizhushou.zhichuanshan.zhiyalogopage;

public final class SplashInitCallback implements TTAdSdk.Callback {
    @Override
    public final void success() {
        Log.d("log TTAdManagerHolder", " doInit TTAdSdk:success");
        // zhiyakaipage.instance must already be set, because both callbacks dereference it.
        zhiyakaipage page = zhiyakaipage.instance;

        // 计算广告宽高
        float widthPixels = page.getResources().getDisplayMetrics().widthPixels;
        float widthDensity = page.getResources().getDisplayMetrics().density;
        // A density of 0 or less is treated as 1, so the division can't give infinity or a
        // negative width.
        if (widthDensity <= 0) {
            widthDensity = 1;
        }
        // Screen width in dp, plus 0.5 kept as a fraction: 1080 px at density 3 gives 360.5.
        float expressViewWidth = widthPixels / widthDensity + 0.5f;

        int screenWidth = page.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        float screenHeight = page.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        // Looks up the system status bar height resource; if it is absent, res is 0 and the height
        // stays 0.
        int res = page.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (res > 0) {
            statusBarHeight = page.getApplicationContext().getResources().getDimensionPixelSize(res);
        }

        // The pixel height for the image size is the display height plus the status bar: 2340 + 80
        // gives 2420.
        int totalHeight = (int) (screenHeight + statusBarHeight);
        float heightDensity = page.getResources().getDisplayMetrics().density;
        if (heightDensity <= 0) {
            heightDensity = 1;
        }
        // Converts to dp and truncates with the int cast: 2420 px at density 3 is 806.67, plus
        // 0.5, giving 807.
        float expressViewHeight = (int) (totalHeight / heightDensity + 0.5f);

        Log.d("log zhiyakaipage", "loadSplashAd: width" + screenWidth + " - " + totalHeight);

        // 创建广告请求参数 AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(screenWidth, totalHeight)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // 发起广告请求
        TTAdNative ttAdNative = page.adNative;
        // The load timeout, in milliseconds.
        int timeout = 3000;
        ttAdNative.loadSplashAd(adSlot, new SplashAdCallback(page), timeout);
    }

    @Override
    public final void fail(int code, String message) {
        // 初始化失败处理
        Log.i("log TTAdManagerHolder", "doInit fail:  code = " + code + " msg = " + message);
        // On init failure, goes straight to the logo page and finishes the splash, so the user is
        // not left on it.
        zhiyakaipage page = zhiyakaipage.instance;
        Intent logoPageIntent = new Intent(page, zhiyalogopage.class);
        page.startActivity(logoPageIntent);
        page.finish();
    }
}
