// Stand-in for the ad SDK's download state handed to download listeners.
package com.ss.android.socialbase.downloader.gc;

public class z_2 {
}
