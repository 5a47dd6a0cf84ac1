/*
 * Holds banner ad state shared by its listeners: the context, the ad loader, the target container
 * and a flag.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;

public final class BannerManager {
    public static BannerManager instance;
    public Context context;
    public TTAdNative adManager;
    public FrameLayout container;
    public boolean initialized;
}
