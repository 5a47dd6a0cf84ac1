/*
 * Preloads app icons for the compliance page on one background thread and keeps each decoded
 * bitmap in a concurrent map under its key, where later readers pick it up.
 */
package app.compliance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.wp;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads app icons ahead of the compliance page, off the main thread, one per key.
 */
public final class IconLoaderHolder {
    public static final IconLoaderHolder instance = new IconLoaderHolder();
    public final Map<Long, Bitmap> icons = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void preload(long key, long creativeId, String iconUrl) {
        // Only a finished load counts here, so a load still queued for the same key does not stop
        // a second one being queued.
        if (TextUtils.isEmpty(iconUrl) || icons.containsKey(key)) {
            return;
        }
        executor.execute(() -> {
            try (InputStream in = new URL(iconUrl).openStream()) {
                Bitmap icon = BitmapFactory.decodeStream(in);
                // A stream that does not decode gives null and stores nothing, so a later preload
                // of the key tries again.
                if (icon != null) {
                    icons.put(key, icon);
                }
            } catch (Exception e) {
                // Network and decode failures end here, handed to wp.z, and no icon is stored for
                // the key.
                wp.z(e);
            }
        });
    }
}
