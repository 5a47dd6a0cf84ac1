package app.net;

import org.json.JSONObject;

import app.data.OpenResult;
import app.event.EventReporter;
import app.model.DownloadModel;
import app.util.JsonHelper;

/**
 * Reports the outcome of an app-link attempt, with where it came from.
 */
public final class NetHelper {
    public static void onUrlOpened(String source, JSONObject extra, DownloadModel model) {
        report(source, 1, extra, model);
    }

    public static void onUrlOpenFailed(String source, OpenResult result, JSONObject extra, DownloadModel model) {
        report(source, result.getType(), extra, model);
    }

    public static void onPackageOpened(String source, JSONObject extra, DownloadModel model) {
        report(source, 3, extra, model);
    }

    public static void onPackageOpenFailed(String source, OpenResult result, JSONObject extra, DownloadModel model) {
        report(source, result.getType(), extra, model);
    }

    private static void report(String source, int type, JSONObject extra, DownloadModel model) {
        JsonHelper.putSafe(extra, "open_source", source);
        JsonHelper.putSafe(extra, "open_type", type);
        EventReporter.reportEvent(null, type == 1 || type == 3 ? "applink_open_success" : "applink_open_fail", extra, model);
    }
}
