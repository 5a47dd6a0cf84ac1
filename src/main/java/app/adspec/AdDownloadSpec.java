package app.adspec;

import app.download.DownloadSpec;

/**
 * The download of one ad: its URL and the model id of the ad.
 */
public final class AdDownloadSpec implements DownloadSpec {
    public String downloadUrl;
    public long modelId;
}
