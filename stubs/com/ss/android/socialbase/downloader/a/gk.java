// Stand-in for the ad SDK's download monitor listener.
package com.ss.android.socialbase.downloader.a;

public interface gk {
}
