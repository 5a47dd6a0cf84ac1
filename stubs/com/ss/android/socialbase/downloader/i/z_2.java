// Stand-in for the ad SDK's download settings: values read from JSON, a download's own before the global ones.
package com.ss.android.socialbase.downloader.i;

import com.ss.android.socialbase.downloader.e.dl;

import org.json.JSONObject;

public class z_2 {
    public static JSONObject global = new JSONObject();
    private final JSONObject own;

    private z_2(JSONObject own) {
        this.own = own;
    }

    public static z_2 dl() {
        return new z_2(null);
    }

    public static z_2 z(int downloadId) {
        dl info = com.ss.android.socialbase.downloader.downloader.e.g(null).gz(downloadId);
        return new z_2(info == null ? null : info.settings);
    }

    private JSONObject of(String key) {
        return own != null && own.has(key) ? own : global;
    }

    public int g(String key) {
        return of(key).optInt(key);
    }

    public int z(String key, int def) {
        return of(key).optInt(key, def);
    }

    public long z(String key, long def) {
        return of(key).optLong(key, def);
    }
}
