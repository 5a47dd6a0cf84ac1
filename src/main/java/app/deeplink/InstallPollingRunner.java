package app.deeplink;

import app.install.InstallFinishHandler;
import app.market.InstallCheckCallback;

/**
 * Polls for installs on the CPU pool (handler type 13).
 */
public final class InstallPollingRunner {
    public static final InstallCheckCallback INSTANCE = new InstallFinishHandler(13);
}
