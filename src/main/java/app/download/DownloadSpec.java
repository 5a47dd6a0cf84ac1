package app.download;

/**
 * What the SDK knows about one download; AdDownloadSpec is the ad's.
 */
public interface DownloadSpec {
}
