// Stand-in for the ad SDK's delegate activity: hosts the app-link dialog and opens store links.
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

import app.deeplink.AdSdkContext;
import app.model.DownloadModel;
import app.prompt.AppLinkDialogManager;
import app.util.JsonHelper;
import util.ListProvider;

public class TTDelegateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLinkDialogManager.getInstance().show(this);
    }

    /** Opens the store page of the package, naming the store's app id; throws when no store takes it. */
    public static void b(DownloadModel model, String packageName, String storeAppId) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).putExtra("store_app_id", storeAppId));
    }

    /** Opens the store link given for the package; throws when nothing takes it. */
    public static void g(String packageName, DownloadModel model, String link, JSONObject extra) {
        JsonHelper.putSafe(extra, "market_link", link);
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static void open(Intent intent) {
        if (!ListProvider.startActivity(AdSdkContext.getContext(), intent)) {
            throw new ActivityNotFoundException(intent.toString());
        }
    }
}
