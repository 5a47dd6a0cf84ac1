/*
 * Reports whether the app may post notifications at all, asking NotificationManagerCompat with the
 * context AdSdkContext holds.
 */
package app.notify;

import androidx.core.app.NotificationManagerCompat;

import app.deeplink.AdSdkContext;

public final class NotifyPermissionHelper {
    /** Whether the app may show notifications. */
    public static boolean isEnabled() {
        return NotificationManagerCompat.from(AdSdkContext.getContext()).areNotificationsEnabled();
    }
}
