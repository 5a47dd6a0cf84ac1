/*
 * Holds full-screen video ad state: the context the ad is shown on, the ad loader, the last loaded
 * ad and a flag.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenManager {
    public static FullScreenManager instance;
    public Context context;
    public TTAdNative adManager;
    public TTFullScreenVideoAd fullScreenAd;
    public boolean loaded;
}
