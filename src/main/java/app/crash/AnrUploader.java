/*
 * Sends ANR logs: each non-empty JSON log is first saved to a file, then posted, and the file is
 * removed only after a successful post. A lazily created singleton holds the application context
 * from AppServices, which is used to find the log directory.
 */
package app.crash;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.common.CommonUtils;
import app.device.AppServices;
import app.net.NetHelper;

import org.json.JSONObject;

public final class AnrUploader {

    public static volatile AnrUploader instance;
    /**
     * Taken from AppServices.context when getInstance first creates the object, and read when
     * building the log directory path.
     */
    public volatile Context context;

    public static AnrUploader getInstance() {
        if (instance == null) {
            AnrUploader anrUploader = new AnrUploader();
            anrUploader.context = AppServices.context;
            instance = anrUploader;
        }
        return instance;
    }

    /**
     * Writes the ANR log to a file, uploads it and deletes the file once the upload succeeded.
     * @param anrJSON ANR log in JSON format
     */
    public final void uploadAnrLog(JSONObject anrJSON) {
        if (anrJSON != null && anrJSON.length() > 0) {
            try {
                AppServices.config.get();
                String anrLogFile = CommonUtils.writeJsonFile(
                        new File(CommonUtils.getRootDir(context), "CrashLogJava"),
                        "anr_" + System.nanoTime() + ".npth",
                        anrJSON
                );
                // Added after the file was written, so the saved copy lacks upload_scene while the
                // posted body carries it.
                anrJSON.put("upload_scene", "direct");
                // Upload ANR log
                if (NetHelper.post("https://apmplus.volces.com/apm/collect/crash", anrJSON.toString(), true).code == 0
                        && !TextUtils.isEmpty(anrLogFile)) {
                    File file = new File(anrLogFile);
                    if (file.exists()) {
                        file.delete();
                    }
                }

            } catch (Throwable ignored) {
            }
        }
    }
}
