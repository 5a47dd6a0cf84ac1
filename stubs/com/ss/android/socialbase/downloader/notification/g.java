// Stand-in for the ad SDK's download notification manager: the shown notification items, by download id.
package com.ss.android.socialbase.downloader.notification;

import androidx.core.app.NotificationManagerCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.notify.NotificationBuilder;

public final class g {
    private static final g INSTANCE = new g();
    private final Map<Integer, NotificationBuilder> items = new ConcurrentHashMap<>();

    public static g z() {
        return INSTANCE;
    }

    public NotificationBuilder gc(int id) {
        return items.get(id);
    }

    public void z(NotificationBuilder item) {
        items.put(item.id, item);
    }

    /** Cancels the notification of this download. */
    public void m(int id) {
        NotificationBuilder item = items.remove(id);
        if (item != null) {
            NotificationManagerCompat.from(item.context).cancel(id);
        }
    }
}
