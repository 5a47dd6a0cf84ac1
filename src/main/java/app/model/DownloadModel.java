package app.model;

import org.json.JSONObject;

/**
 * An ad's download: its ids, app package, open URL and download mode (4 = through the market),
 * and the market install listen state.
 */
public class DownloadModel {
    public long modelId;
    public int downloadId;
    public String packageName;
    public String openUrl;
    public int downloadMode;
    public boolean isListening;
    public long listenStartTime;

    public static DownloadModel fromJson(JSONObject json) {
        DownloadModel model = new DownloadModel();
        model.modelId = json.optLong("model_id");
        model.downloadId = json.optInt("download_id");
        model.packageName = json.optString("package_name");
        model.openUrl = json.optString("open_url");
        model.downloadMode = json.optInt("download_mode");
        return model;
    }
}
