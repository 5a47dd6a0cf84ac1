package app.notify;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Icons by download id, the most recent few kept.
 */
public class BitmapLruCache extends LruCache<Integer, Bitmap> {
    public BitmapLruCache() {
        super(8);
    }
}
