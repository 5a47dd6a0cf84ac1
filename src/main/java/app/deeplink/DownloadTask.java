package app.deeplink;

import app.data.ModelWrapper;

/**
 * A download waiting on a permission: its key and what the SDK holds for it.
 */
public final class DownloadTask {
    public String key;
    public ModelWrapper controller;
}
