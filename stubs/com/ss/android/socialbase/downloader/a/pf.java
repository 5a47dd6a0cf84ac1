// Stand-in for the ad SDK downloader's download event listener.
package com.ss.android.socialbase.downloader.a;

import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.gc.z_2;

public interface pf {
    void z(dl task, z_2 event, int eventType);
}
