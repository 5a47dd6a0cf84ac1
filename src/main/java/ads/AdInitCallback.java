/*
 * Receives the result of an ad SDK init and only logs it: success at debug level, and failure with
 * its code and message at info level.
 */
package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdInitCallback implements TTAdSdk.Callback {
    @Override
    public final void success() {
        Log.d("log TTAdManagerHolder", "initwioutkai TTAdSdk:success");
    }

    @Override
    public final void fail(int code, String message) {
        Log.i("log TTAdManagerHolder", "initwioutkai fail:  code = " + code + " msg = " + message);
    }
}
