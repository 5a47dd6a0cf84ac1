// Stand-in for the ad SDK's shared-preferences access: the context's own preferences.
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public static SharedPreferences z(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
