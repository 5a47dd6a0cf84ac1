/*
 * Fetches an image from a URL on whatever thread runs the task and stores the decoded bitmap in
 * the BitmapCache under the download id.
 */
package app.install;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.sdk.component.utils.wp;

import java.io.InputStream;
import java.net.URL;

import app.notify.BitmapCache;

/**
 * Loads a download's icon from its URL into the icon cache (kind 2: the notification icon).
 */
public class IconLoadTask implements Runnable {
    private final int downloadId;
    private final BitmapCache cache;
    private final String url;

    public IconLoadTask(int downloadId, int kind, BitmapCache cache, String url) {
        this.downloadId = downloadId;
        this.cache = cache;
        this.url = url;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap icon = BitmapFactory.decodeStream(in);
            // A stream that fails to decode leaves the cache unchanged rather than storing null.
            if (icon != null) {
                cache.cache.put(downloadId, icon);
            }
        } catch (Exception e) {
            // Network and decode errors end here, handed to wp.z, with no entry written.
            wp.z(e);
        }
    }
}
