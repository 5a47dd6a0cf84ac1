// Stand-in for the ad SDK downloader's foreground/result callback.
package com.ss.android.socialbase.downloader.fo;

public interface kb {
    void z(boolean z);
}
