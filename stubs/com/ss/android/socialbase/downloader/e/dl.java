// Stand-in for the ad SDK's download info: id, status, texts, paths, bytes, its own settings and extras.
package com.ss.android.socialbase.downloader.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class dl {
    public int id;
    public int status;
    public String url;
    public String name;
    public String title;
    public String desc;
    public String savePath;
    public String iconUrl;
    public long curBytes;
    public long totalBytes;
    /** This download's settings, read before the global ones. */
    public JSONObject settings;
    public final Map<String, Object> extras = new ConcurrentHashMap<>();

    public int e() {
        return id;
    }

    public int p() {
        return status;
    }

    public String kb() {
        return url;
    }

    public String gz() {
        return name;
    }

    public String fo() {
        return title;
    }

    public String gk() {
        return desc;
    }

    public String x() {
        return savePath;
    }

    public String zb() {
        return iconUrl;
    }

    public long sf() {
        return curBytes;
    }

    public long s() {
        return totalBytes;
    }

    public Map<String, Object> rg() {
        return extras;
    }
}
