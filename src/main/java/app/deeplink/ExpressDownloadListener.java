package app.deeplink;

import app.install.InstallViewHelper;
import app.market.MarketInstallListener;
import app.model.DownloadModel;

/**
 * Listens for the install of a market download (the model whose check registered it).
 */
public class ExpressDownloadListener implements MarketInstallListener {
    public final DownloadModel model;

    public ExpressDownloadListener(DownloadModel model) {
        this.model = model;
    }

    @Override
    public void onAppInstalled(String packageName) {
        InstallViewHelper.getInstance().onAppInstalled(packageName);
    }
}
