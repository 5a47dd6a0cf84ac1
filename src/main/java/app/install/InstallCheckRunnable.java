package app.install;

import java.util.Collection;

import app.model.DownloadModel;

/**
 * Listens for installs off the main thread: kind 3 for one model, kind 4 for each model of a
 * collection in turn.
 */
public class InstallCheckRunnable implements Runnable {
    private final InstallFinishHandler handler;
    private final Object models;
    private final int kind;

    public InstallCheckRunnable(InstallFinishHandler handler, Object models, int kind, boolean unused) {
        this.handler = handler;
        this.models = models;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            InstallFinishHandler.tryListenInstallFinish(handler, (DownloadModel) models);
            return;
        }
        for (Object model : (Collection<?>) models) {
            InstallFinishHandler.tryListenInstallFinish(handler, (DownloadModel) model);
        }
    }
}
