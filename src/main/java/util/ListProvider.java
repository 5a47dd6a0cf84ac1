package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

/** Small UI helpers shared by the pages and the ad listeners. */
public final class ListProvider {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
