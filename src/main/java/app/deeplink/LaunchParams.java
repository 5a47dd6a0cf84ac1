package app.deeplink;

import app.model.DownloadModel;

/**
 * A download about to start, waiting for the apk size from the response headers.
 */
public final class LaunchParams {
    public DownloadModel adInfo;
    public int type;
    public String linkInfo;
    public long time;
    public Runnable callback;
}
