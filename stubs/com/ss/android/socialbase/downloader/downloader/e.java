// Stand-in for the ad SDK's downloader: the download infos and monitor listeners it holds, by id.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.a.gk;
import com.ss.android.socialbase.downloader.e.dl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e {
    private static final e INSTANCE = new e();
    public final Map<Integer, dl> infos = new ConcurrentHashMap<>();
    public final Map<Integer, gk> monitors = new ConcurrentHashMap<>();

    public static e g(Context context) {
        return INSTANCE;
    }

    public dl gz(int id) {
        return infos.get(id);
    }

    public gk fo(int id) {
        return monitors.get(id);
    }
}
