/*
 * Clickable text span for a zhiyastartpage. Clicking first stores "guan" as true in the shared
 * AppPrefs preferences, then opens one of two screens chosen by type.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yinghuoshanshan.myutil.common.wode_xieyiactivity;
import com.fennofen.zhizhushou.zhichuanshan.zhiyastartpage;
import com.fennofen.zhizhushou.zhiyamine.zhiyayinsipage;
import app.storage.AppPrefs;

public final class PolicyLinkSpan extends ClickableSpan {
    /**
     * Chooses the target screen: 0 opens wode_xieyiactivity, and any other value, including
     * negative ones, opens zhiyayinsipage.
     */
    public final int type;
    public final zhiyastartpage activity;
    /**
     * Used only to look up the AppPrefs instance; activities are started through activity instead.
     */
    public final Context context;

    public PolicyLinkSpan(zhiyastartpage activity, Context context, int type) {
        this.type = type;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        switch (type) {
            case 0 -> {
                // The flag write is identical in both branches; only the Intent target differs.
                SharedPreferences prefs = AppPrefs.getInstance(context).prefs;
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("guan", true);
                edit.apply();
                activity.startActivity(new Intent(activity, wode_xieyiactivity.class));
            }
            default -> {
                SharedPreferences prefs = AppPrefs.getInstance(context).prefs;
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("guan", true);
                edit.apply();
                activity.startActivity(new Intent(activity, zhiyayinsipage.class));
            }
        }
    }

}
