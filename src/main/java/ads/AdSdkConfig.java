/*
 * Builds the ad SDK configuration from the app ID, the app name and fixed display, notification,
 * download and process options.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;

public final class AdSdkConfig {
    public static AdSdkConfig instance;
    public static boolean initialized;

    public static TTAdConfig buildAdConfig() {
        // customController is called twice on the builder, and the type 0 controller is the one
        // passed last, after the type 1 one.
        return new TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName("直播场控鸭助手")
            .customController(new AdCustomController(1))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .customController(new AdCustomController(0))
            .build();
    }
}
