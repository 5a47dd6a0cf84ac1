package app.downloader;

import app.listener.DownloadCallback;

/**
 * Routes the SDK's download events to the callback set on it; none set drops them.
 */
public final class DownloadDispatcher {
    public volatile DownloadCallback callback;
}
