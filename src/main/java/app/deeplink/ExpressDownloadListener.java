package app.deeplink;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.ExpressAdManager;
import app.install.InstallViewHelper;
import app.market.MarketInstallListener;
import app.model.DownloadModel;

/**
 * Download listener of the live-control page's express ad (logs each download stage), and the
 * install listener of a market download (the model whose check registered it).
 */
public class ExpressDownloadListener implements TTAppDownloadListener, MarketInstallListener {
    public final ExpressAdManager owner;
    public final DownloadModel model;

    public ExpressDownloadListener(ExpressAdManager owner) {
        this.owner = owner;
        this.model = null;
    }

    public ExpressDownloadListener(DownloadModel model) {
        this.owner = null;
        this.model = model;
    }

    @Override
    public void onAppInstalled(String packageName) {
        InstallViewHelper.getInstance().onAppInstalled(packageName);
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
