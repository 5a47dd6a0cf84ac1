/*
 * Records package names reported installed in one shared set, and fills install-view event JSON
 * with a download's id, status and title taken from its dl info.
 */
package app.install;

import com.ss.android.socialbase.downloader.e.dl;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import app.util.JsonHelper;

/**
 * Keeps the packages seen installed after a download, and adds a download's info to install-view
 * events.
 */
public final class InstallViewHelper {
    private static final InstallViewHelper INSTANCE = new InstallViewHelper();
    /**
     * Being a set, repeated installs of one package keep a single entry; copy-on-write lets
     * readers iterate a snapshot while adds arrive.
     */
    public final Set<String> installed = new CopyOnWriteArraySet<>();

    public static InstallViewHelper getInstance() {
        return INSTANCE;
    }

    public void onAppInstalled(String packageName) {
        installed.add(packageName);
    }

    public static void appendDownloadInfo(dl info, JSONObject json) {
        JsonHelper.putSafe(json, "download_id", info.e());
        JsonHelper.putSafe(json, "download_status", info.p());
        JsonHelper.putSafe(json, "download_title", info.fo());
    }
}
