/*
 * Keeps one download's progress figures and posts them as a notification whose id is the download
 * id. The setters only store values. The posting method reads them at call time, together with the
 * icon BitmapCache holds under the same id, so values set afterwards appear only on the next post.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.downloader.gc.z_2;

/**
 * The notification of one download: title, description, progress, status, and the download's
 * cached icon when there is one.
 */
public class NotificationBuilder {
    public final Context context;
    public final int id;
    private final String title;
    private final String desc;
    /**
     * Both byte counts start at 0, so a post made before either setter runs shows 0 percent.
     */
    private long curBytes;
    private long totalBytes;
    public int status;

    public NotificationBuilder(Context context, int id, String title, String desc) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public void z(long curBytes) {
        this.curBytes = curBytes;
    }

    public void g(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void z(int status, z_2 state, boolean fromUser, boolean silent) {
        this.status = status;
    }

    /** Shows the notification, or refreshes it when shown. */
    public void z(z_2 state, boolean silent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("download", "Download", NotificationManager.IMPORTANCE_LOW));
        }
        Bitmap icon = BitmapCache.getInstance().cache.get(id);
        // Percent in long arithmetic: 512 of 2048 bytes gives 51200 / 2048 = 25; a total of 0 or
        // less gives 0 instead of dividing by zero.
        int progress = totalBytes > 0 ? (int) (curBytes * 100 / totalBytes) : 0;
        manager.notify(id, new NotificationCompat.Builder(context, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentText(desc)
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(silent)
                .build());
    }
}
