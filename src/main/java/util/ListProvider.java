package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers shared by the pages.
 */
public final class ListProvider {

    /**
     * Shows a message as a toast; more than two seconds asked for gives the long duration.
     */
    public static void show(Context context, CharSequence message, int seconds) {
        Toast.makeText(context, message, seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
