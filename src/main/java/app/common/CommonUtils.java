package app.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.event.EventReporter;
import app.model.DownloadModel;

/**
 * Events, task status and files of the SDK side.
 */
public final class CommonUtils {
    /** Last status of each download task, by task key. */
    public static final Map<String, Integer> taskStatus = new ConcurrentHashMap<>();

    public static void reportEvent(String tag, String label, JSONObject extra, DownloadModel model) {
        EventReporter.reportEvent(tag, label, extra, model);
    }

    public static void reportAdEvent(String label, JSONObject extra, DownloadModel model) {
        EventReporter.sendEvent(label, extra, model);
    }

    public static void notifyStatus(String key, int status, JSONObject extra) {
        taskStatus.put(key, status);
    }

    /** The SDK's own folder in the app's files. */
    public static File getRootDir(Context context) {
        return new File(context.getFilesDir(), "sdk");
    }

    /** Writes the JSON to dir/name and gives the file's path, or null when it can't be written. */
    public static String writeJsonFile(File dir, String name, JSONObject json) {
        File file = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
