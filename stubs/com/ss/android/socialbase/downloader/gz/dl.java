// Stand-in for the ad SDK's notification depend: the delete-dialog answer and a second download check.
package com.ss.android.socialbase.downloader.gz;

public interface dl {
    boolean z(com.ss.android.socialbase.downloader.e.dl info);

    boolean g(com.ss.android.socialbase.downloader.e.dl info);
}
