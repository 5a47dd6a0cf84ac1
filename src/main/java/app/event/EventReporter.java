package app.event;

import android.util.Log;

import org.json.JSONObject;

import app.model.DownloadModel;

/**
 * Ad download events, written to the log under their tag (AdEvent when none is given).
 */
public final class EventReporter {
    public static void reportEvent(String tag, String event, JSONObject extra, DownloadModel model) {
        Log.i(tag == null ? "AdEvent" : tag, event + " " + extra + (model == null ? "" : " model=" + model.modelId));
    }

    public static void sendEvent(String event, JSONObject extra, DownloadModel model) {
        reportEvent(null, event, extra, model);
    }
}
