/*
 * The one callback a download's events go to, with the task, the event and its type.
 */
package app.listener;

import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.gc.z_2;

/**
 * Receives a download's events.
 */
public interface DownloadCallback {
    void onDownloadEvent(dl task, z_2 event, int eventType);
}
