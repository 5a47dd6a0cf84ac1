package app.notify;

/**
 * The shared icon cache of the download notifications.
 */
public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();
    public final BitmapLruCache cache = new BitmapLruCache();

    public static BitmapCache getInstance() {
        return INSTANCE;
    }
}
