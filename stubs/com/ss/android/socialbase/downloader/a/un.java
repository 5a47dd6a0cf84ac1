// Stand-in for the ad SDK's download state listener: a download's state with an error code.
package com.ss.android.socialbase.downloader.a;

public interface un {
    void z(com.ss.android.socialbase.downloader.e.dl info, com.ss.android.socialbase.downloader.gc.z_2 state, int errorCode);
}
