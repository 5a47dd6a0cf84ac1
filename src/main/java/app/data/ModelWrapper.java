package app.data;

import app.download.DownloadSpec;
import app.model.DownloadModel;

/**
 * Holds what the SDK keeps for one ad download: its model and its download spec.
 */
public final class ModelWrapper {
    public DownloadModel model;
    public DownloadSpec downloadSpec;
}
