package app.deeplink;

import ads.FullScreenLoadListener;

/** Download listener of the full-screen video ad (kind 4): logs each stage under the ad's tag. */
public final class FullScreenDownloadListener extends DownloadStageLogger {
    public final int kind;
    public final FullScreenLoadListener owner;

    public FullScreenDownloadListener(int kind, FullScreenLoadListener owner) {
        super("log InsertScreen");
        this.kind = kind;
        this.owner = owner;
    }
}
