/*
 * Sends POST bodies over HttpURLConnection and reduces the answer to a small code, and reports
 * app-link and store-page outcomes as events. tryInvokeAppLink resolves the model's open URL
 * through JsonHelper, then routes the OpenResult to a success or failure reporter, which tags the
 * event JSON with open_source and open_type before logging it through EventReporter.
 */
package app.net;

import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.data.ModelWrapper;
import app.data.OpenResult;
import app.event.EventReporter;
import app.model.DownloadModel;
import app.util.JsonHelper;

/**
 * Posts to the network; tries an app link and reports the outcome of app-link and store-page
 * attempts, with where they came from.
 */
public final class NetHelper {
    /** code is 0 for a 2xx answer, else the HTTP status, or -1 when nothing came back. */
    public static final class Response {
        public final int code;

        public Response(int code) {
            this.code = code;
        }
    }

    public static Response post(String url, String body, boolean json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second limits on connect and read bound how long a dead server holds the caller;
            // the request runs on the caller's thread, so on Android it cannot be the main thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Integer division groups statuses: 204 / 100 is 2, so 204 gives 0, while 404 stays
            // 404.
            return new Response(status / 100 == 2 ? 0 : status);
        } catch (Exception e) {
            // Any failure, a timeout, a malformed URL or a refused connection, maps to -1.
            return new Response(-1);
        } finally {
            if (connection != null) {
                // Runs on every path, so the connection is released after success and failure
                // alike.
                connection.disconnect();
            }
        }
    }

    /** Opens the model's app link; true when it opened. A failure is reported when there was a link. */
    public static boolean tryInvokeAppLink(String source, DownloadModel model) {
        JSONObject extra = new JSONObject();
        // Model fields go into extra first, so whichever event follows carries them.
        JsonHelper.putModelInfo(extra, model);
        OpenResult result = JsonHelper.resolveAppLink(model.openUrl, model);
        // Only type 1 returns true; every other result falls through to the failure path.
        if (result.getType() == 1) {
            onUrlOpened(source, extra, model);
            return true;
        }
        // With no open URL there was nothing to try, so no failure event is sent.
        if (!TextUtils.isEmpty(model.openUrl)) {
            onUrlOpenFailed(source, result, extra, model);
        }
        return false;
    }

    /** Reports whether the store page opened (type 5), when report is set. */
    public static void handleMarketResult(OpenResult result, ModelWrapper wrapper, boolean report) {
        if (report) {
            // Type 5 logs market_open_success; every other type logs market_open_fail.
            EventReporter.reportEvent(null, result.getType() == 5 ? "market_open_success" : "market_open_fail", null, wrapper.model);
        }
    }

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
        // The fields are written into the caller's extra object, so that object is changed in
        // place.
        JsonHelper.putSafe(extra, "open_source", source);
        JsonHelper.putSafe(extra, "open_type", type);
        // Types 1 and 3 log applink_open_success; any other type logs applink_open_fail.
        EventReporter.reportEvent(null, type == 1 || type == 3 ? "applink_open_success" : "applink_open_fail", extra, model);
    }
}
