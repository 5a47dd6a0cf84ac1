// Stand-in for the ad SDK's downloader executors: one shared IO pool.
package com.ss.android.socialbase.downloader.downloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class dl {
    private static ExecutorService io;

    public static synchronized ExecutorService wp() {
        if (io == null) {
            io = Executors.newCachedThreadPool(new com.ss.android.socialbase.downloader.v.z_2("DownloadIO"));
        }
        return io;
    }
}
