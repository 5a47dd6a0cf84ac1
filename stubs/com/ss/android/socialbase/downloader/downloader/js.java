// Stand-in for the ad SDK's download event depend: reserve-wifi pauses and events by download id.
package com.ss.android.socialbase.downloader.downloader;

import org.json.JSONObject;

public interface js {
    void z(com.ss.android.socialbase.downloader.e.dl info, int status, int source);

    void g(int downloadId, String event, JSONObject data);

    void z(int downloadId, String label, JSONObject data);
}
