package app.deeplink;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.ExpressAdManager;

/**
 * Download listener of the live-control page's express ad: logs each download stage.
 */
public final class ExpressDownloadListener implements TTAppDownloadListener {
    public final ExpressAdManager owner;

    public ExpressDownloadListener(ExpressAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log ixdelin", "onDownloadActive " + currentBytes + "/" + totalBytes);
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log ixdelin", "onDownloadPaused " + fileName);
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        Log.d("log ixdelin", "onDownloadFailed " + fileName);
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("log ixdelin", "onDownloadFinished " + fileName);
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Log.d("log ixdelin", "onInstalled " + appName);
    }
}
