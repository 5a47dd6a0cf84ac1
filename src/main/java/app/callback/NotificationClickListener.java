package app.callback;

/**
 * Handles a click on a download notification; true when handled.
 */
public interface NotificationClickListener {
    boolean dl(com.ss.android.socialbase.downloader.e.dl info);
}
