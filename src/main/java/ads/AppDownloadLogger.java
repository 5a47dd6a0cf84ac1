/*
 * Logs the download lifecycle of an ad-driven app download to the "log zhiyakaipage" tag. Each
 * callback writes one debug line, with two exceptions: onDownloadActive logs only on its first
 * call per instance, and onIdle does nothing.
 */
package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public final class AppDownloadLogger implements TTAppDownloadListener {

    /**
     * Starts false and is never reset, so one listener instance logs the active state at most
     * once; logging it again needs a new instance.
     */
    public boolean activeLogged ;

    @Override
    public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        if (!activeLogged) {
            Log.d("log zhiyakaipage", "onDownloadActive 下载中...");
            activeLogged = true;
        }
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log zhiyakaipage", "onDownloadFailed 下载失败...");
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Log.d("log zhiyakaipage", "onInstalled 安装完成...");
    }


    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("log zhiyakaipage", "onDownloadFinished 下载完成...");
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log zhiyakaipage", "onDownloadPaused 下载暂停...");
    }

    @Override
    public final void onIdle() {
    }

}
