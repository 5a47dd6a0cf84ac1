package app.deeplink;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.FullScreenLoadListener;

/** Download listener of the full-screen video ad (kind 4): logs each stage under the ad's tag. */
public final class FullScreenDownloadListener implements TTAppDownloadListener {
    public final int kind;
    public final FullScreenLoadListener owner;

    public FullScreenDownloadListener(int kind, FullScreenLoadListener owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onIdle() {
        Log.d("log InsertScreen", "onIdle 点击开始下载");
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log InsertScreen", "onDownloadActive 下载中... " + currentBytes + "/" + totalBytes);
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log InsertScreen", "onDownloadPaused 下载暂停...");
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log InsertScreen", "onDownloadFailed 下载失败...");
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("log InsertScreen", "onDownloadFinished 下载完成...");
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Log.d("log InsertScreen", "onInstalled 安装完成...");
    }
}
