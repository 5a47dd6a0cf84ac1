package app.prompt;

import android.content.Context;
import android.content.Intent;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import app.applink.ActionDispatcher;
import app.deeplink.AdSdkContext;
import app.model.DownloadModel;
import app.popup.DialogConfig;
import util.ListProvider;

/**
 * Asks in a dialog whether to open an ad's installed app; the dialog lives in the SDK's delegate
 * activity, and its buttons go to an ActionDispatcher.
 */
public final class AppLinkDialogManager {
    public static volatile AppLinkDialogManager instance;
    public volatile DownloadModel pending;

    public static AppLinkDialogManager getInstance() {
        if (instance == null) {
            synchronized (AppLinkDialogManager.class) {
                if (instance == null) {
                    instance = new AppLinkDialogManager();
                }
            }
        }
        return instance;
    }

    /** Starts the delegate activity, which then shows the dialog for this model. */
    public static void showDialog(DownloadModel model) {
        getInstance().pending = model;
        Context context = AdSdkContext.getContext();
        ListProvider.startActivity(context, new Intent(context, TTDelegateActivity.class));
    }

    /** Called by the delegate activity once it is up. */
    public void show(TTDelegateActivity activity) {
        DownloadModel model = pending;
        pending = null;
        if (model == null) {
            ListProvider.finishActivity(activity);
            return;
        }
        DialogConfig config = new DialogConfig();
        config.context = activity;
        config.title = "提示";
        config.message = "是否打开应用？";
        config.positiveText = "打开";
        config.negativeText = "取消";
        config.callback = new ActionDispatcher(3, model, activity);
        AdSdkContext.getUiProvider().showDialog(config);
    }
}
