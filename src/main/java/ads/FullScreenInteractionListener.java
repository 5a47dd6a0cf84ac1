/*
 * Handles playback events of a full-screen video ad; only onAdShow acts, and every other callback
 * just logs.
 */
package ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.storage.AppPrefs;

public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenLoadListener owner;

    public FullScreenInteractionListener(FullScreenLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClose() {
        Log.d("log InsertScreen", "Callback --> FullVideoAd close");
    }

    @Override
    public final void onAdShow() {
        // Counts each show in app preferences under "fulladcount". The stored value is read and
        // written back plus one, so the first show goes from the default 0 to 1. The context comes
        // from the owning FullScreenLoadListener.
        AppPrefs holder = AppPrefs.getInstance(owner.context);
        int count = holder.prefs.getInt("fulladcount", 0);
        Log.d("log InsertScreen", "adbfullcout:" + count);
        holder.putInt(count + 1, "fulladcount");
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.d("log InsertScreen", "Callback --> FullVideoAd bar click");
    }

    @Override
    public final void onSkippedVideo() {
        Log.d("log InsertScreen", "Callback --> FullVideoAd skipped");
    }

    @Override
    public final void onVideoComplete() {
        Log.d("log InsertScreen", "Callback --> FullVideoAd complete");
    }
}
