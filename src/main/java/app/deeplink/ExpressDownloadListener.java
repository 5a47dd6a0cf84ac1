package app.deeplink;

import ads.ExpressAdManager;
import app.install.InstallViewHelper;
import app.market.MarketInstallListener;
import app.model.DownloadModel;

/**
 * Download listener of the live-control page's express ad (logs each download stage), and the
 * install listener of a market download (the model whose check registered it).
 */
public class ExpressDownloadListener extends DownloadStageLogger implements MarketInstallListener {
    public final ExpressAdManager owner;
    public final DownloadModel model;

    public ExpressDownloadListener(ExpressAdManager owner) {
        super("log ixdelin");
        this.owner = owner;
        this.model = null;
    }

    public ExpressDownloadListener(DownloadModel model) {
        super("log ixdelin");
        this.owner = null;
        this.model = model;
    }

    @Override
    public void onAppInstalled(String packageName) {
        InstallViewHelper.getInstance().onAppInstalled(packageName);
    }
}
