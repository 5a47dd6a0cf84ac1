package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.i.z_2;

import java.io.File;

import org.json.JSONObject;

import app.data.ModelWrapper;
import app.data.OpenResult;
import app.deeplink.AdSdkContext;
import app.event.EventReporter;
import app.model.DownloadModel;
import util.ListProvider;

/**
 * JSON, settings and app-open helpers of the download callbacks.
 */
public final class JsonHelper {
    public static void putSafe(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            wp.z(e);
        }
    }

    public static void putModelInfo(JSONObject json, DownloadModel model) {
        putSafe(json, "model_id", model.modelId);
        putSafe(json, "package_name", model.packageName);
    }

    /** The settings of the model's download. */
    public static z_2 settingsFor(DownloadModel model) {
        return z_2.z(model.downloadId);
    }

    public static boolean isAppInstalled(DownloadModel model) {
        try {
            AdSdkContext.getContext().getPackageManager().getPackageInfo(model.packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** An install is worth listening for while the model's app is not installed. */
    public static boolean shouldListenMarketInstall(DownloadModel model) {
        return !TextUtils.isEmpty(model.packageName) && !isAppInstalled(model);
    }

    /** Type 1 when an app opened the URL, else 2. */
    public static OpenResult resolveAppLink(String url, DownloadModel model) {
        Context context = AdSdkContext.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtils.isEmpty(url) ? "" : url));
        boolean opened = !TextUtils.isEmpty(url) && intent.resolveActivity(context.getPackageManager()) != null
                && start(context, intent);
        return new OpenResult(opened ? 1 : 2);
    }

    /** Type 3 when the app of the package started, else 4. */
    public static OpenResult resolvePackageLink(Context context, String packageName, DownloadModel model) {
        Intent intent = TextUtils.isEmpty(packageName) ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        return new OpenResult(intent != null && start(context, intent) ? 3 : 4);
    }

    /** Opens a store page: type 5, or 6 when no store takes it. */
    public static OpenResult openMarket(Context context, Uri uri) {
        return new OpenResult(ListProvider.startActivity(context, new Intent(Intent.ACTION_VIEW, uri)) ? 5 : 6);
    }

    /** Reports that the store page was opened as a fallback, with the reason code and type. */
    public static void reportMarketResult(ModelWrapper wrapper, JSONObject extra, int code, int type, String marketUrl) {
        putSafe(extra, "error_code", code);
        putSafe(extra, "ttdownloader_type", type);
        putSafe(extra, "market_url", marketUrl);
        EventReporter.reportEvent(null, "market_fallback", extra, wrapper.model);
    }

    /** Free bytes on the data partition, -1 when unknown. */
    public static long getAvailableSpace() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Opens the downloaded file at path with the installer; a download with no path has none. */
    public static void openDownloadTarget(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive"));
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            wp.z(e);
            return false;
        }
    }
}
