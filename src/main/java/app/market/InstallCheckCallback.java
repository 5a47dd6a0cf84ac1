package app.market;

import app.model.DownloadModel;

/**
 * Starts checking whether a download's app got installed.
 */
public interface InstallCheckCallback {
    void submitInstallCheck(DownloadModel model);
}
