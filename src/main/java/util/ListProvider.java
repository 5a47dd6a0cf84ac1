package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Small screen helpers.
 */
public final class ListProvider {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
