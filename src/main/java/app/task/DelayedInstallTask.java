package app.task;

import org.json.JSONObject;

import app.install.InstallFinishHandler;
import app.model.DownloadModel;
import app.util.JsonHelper;

/**
 * Runs after a scheduled install check's delay: while the app is still not installed, shows the
 * download's notification, its check type (0, 1 or 2) in the event.
 */
public class DelayedInstallTask implements Runnable {
    private final InstallFinishHandler handler;
    private final int downloadId;
    private final DownloadModel model;
    private final int checkType;

    public DelayedInstallTask(InstallFinishHandler handler, int downloadId, DownloadModel model, int checkType) {
        this.handler = handler;
        this.downloadId = downloadId;
        this.model = model;
        this.checkType = checkType;
    }

    @Override
    public void run() {
        if (JsonHelper.isAppInstalled(model)) {
            return;
        }
        JSONObject json = new JSONObject();
        JsonHelper.putSafe(json, "check_type", checkType);
        InstallFinishHandler.showDownloadNotification(handler, downloadId, model, json);
    }
}
