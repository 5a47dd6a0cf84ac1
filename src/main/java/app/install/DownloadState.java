package app.install;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of one size request: set once its headers were handled.
 */
public final class DownloadState {
    public final AtomicBoolean handled = new AtomicBoolean();
}
