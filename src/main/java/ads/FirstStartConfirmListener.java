/*
 * On confirm, marks the first start as handled, then enters the app and closes the start page.
 */
package ads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fennofen.zhizhushou.zhichuanshan.zhiyastartpage;

public final class FirstStartConfirmListener implements DialogInterface.OnClickListener {
    public final zhiyastartpage activity;
    public final SharedPreferences prefs;

    public FirstStartConfirmListener(zhiyastartpage activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so FIRST_START already reads false when enterApp runs.
        prefs.edit().putBoolean("FIRST_START", false).apply();
        activity.enterApp();
        activity.finish();
    }
}
