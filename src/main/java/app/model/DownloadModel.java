package app.model;

import org.json.JSONObject;

/**
 * An ad's download: its ids, app package, open URL and download mode (4 = through the market),
 * the market install listen state, its app-link state and its apk size.
 */
public class DownloadModel {
    public long modelId;
    public int downloadId;
    public String packageName;
    public String openUrl;
    public int downloadMode;
    public boolean isListening;
    public long listenStartTime;
    /** 4 when the app is installed and the app link may be offered in a dialog. */
    public int appLinkState;
    /** Size of the apk from the server's content length, 0 while unknown. */
    public long apkSize;

    public static DownloadModel fromJson(JSONObject json) {
        DownloadModel model = new DownloadModel();
        model.modelId = json.optLong("model_id");
        model.downloadId = json.optInt("download_id");
        model.packageName = json.optString("package_name");
        model.openUrl = json.optString("open_url");
        model.downloadMode = json.optInt("download_mode");
        return model;
    }

    /** Keeps the size found for the download about to start and hands on to its callback. */
    public void onApkSizeResolved(int type, long size, String linkInfo, long time, Runnable callback) {
        apkSize = size;
        if (callback != null) {
            callback.run();
        }
    }
}
