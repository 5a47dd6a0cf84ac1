/*
 * Logs each stage of an ad's app download, from idle through install, to the Android log under the
 * tag given at construction; every callback is final, so subclasses add roles without changing the
 * logging.
 */
package app.deeplink;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download listener of an ad: logs each download stage under the ad's own tag.
 */
public class DownloadStageLogger implements TTAppDownloadListener {
    /**
     * Each subclass passes its own tag, which keeps the stages of different ad kinds apart in the
     * log.
     */
    private final String tag;

    public DownloadStageLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void onIdle() {
        Log.d(tag, "onIdle 点击开始下载");
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        // Only this stage logs progress, as current/total bytes, e.g. 512 of 2048 bytes prints
        // 512/2048.
        Log.d(tag, "onDownloadActive 下载中... " + currentBytes + "/" + totalBytes);
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d(tag, "onDownloadPaused 下载暂停...");
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d(tag, "onDownloadFailed 下载失败...");
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d(tag, "onDownloadFinished 下载完成...");
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Log.d(tag, "onInstalled 安装完成...");
    }
}
