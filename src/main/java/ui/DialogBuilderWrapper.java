package ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.BannerManager;

/** Download listener of the banner ad: logs each stage under the banner's tag. */
public final class DialogBuilderWrapper implements TTAppDownloadListener {
    public final BannerManager holder;

    public DialogBuilderWrapper(BannerManager holder) {
        this.holder = holder;
    }

    @Override
    public final void onIdle() {
        Log.d("log BannerActivity", "onIdle 点击开始下载");
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadActive 下载中... " + currentBytes + "/" + totalBytes);
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadPaused 下载暂停...");
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadFailed 下载失败...");
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("log BannerActivity", "onDownloadFinished 下载完成...");
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Log.d("log BannerActivity", "onInstalled 安装完成...");
    }
}
