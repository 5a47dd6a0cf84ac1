/*
 * Reacts to download and install events: it handles clicks on download notifications by opening
 * the app through its link or package, posts delayed install checks, polls until an app reports as
 * installed, and forwards download events with their model to the event reporter. The int type
 * chosen at construction decides what createCollection builds, how submitInstallCheck runs a check
 * and whether reportException reports. Market install checks flow from checkMarketInstallFinish to
 * registerMarketReceiver, then to InstallPollingRunner and the shared HandlerHolder handler. The
 * static flag marketReceiverRegistered and the lazily set AdSdkContext.errorMonitor are state
 * shared by every caller. Error reporting is gated by the enable_monitor setting and rethrows
 * instead of reporting in debuggable apps when the monitor flag is set.
 */
package app.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.a.gk;
import com.ss.android.socialbase.downloader.a.un;
import com.ss.android.socialbase.downloader.downloader.js;
import com.ss.android.socialbase.downloader.gz.dl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.NotificationClickListener;
import app.data.ModelManager;
import app.data.OpenResult;
import app.collection.SortedLinkedMap;
import app.deeplink.AdSdkContext;
import app.deeplink.ExpressDownloadListener;
import app.deeplink.InstallPollingRunner;
import app.download.UninstalledItem;
import app.env.DownloadEnvironment;
import app.listener.DownloadCallback;
import app.error.MonitorRethrowException;
import app.event.EventReporter;
import app.market.InstallCheckCallback;
import app.market.MarketInstallListener;
import app.model.DownloadModel;
import app.net.NetHelper;
import app.notify.BitmapCache;
import app.notify.NotificationBuilder;
import app.notify.NotifyPermissionHelper;
import app.reflect.EventListener;
import app.task.DelayedInstallTask;
import app.util.JsonHelper;
import util.ListProvider;

/**
 * One class serves as listener, callback and click handler for the download library, so each
 * interface method here receives downloader events and looks up the matching DownloadModel itself.
 */
public final class InstallFinishHandler implements EventListener, un, js, InstallCheckCallback, NotificationClickListener, dl {

    public static volatile InstallFinishHandler instance;

    /**
     * 是否注册过 market 安装监听，广播只需要注册一次
     */
    public static boolean marketReceiverRegistered;
    public static final int DEFAULT_KIND = 0;
    public static volatile InstallFinishHandler fallbackInstance;
    /**
     * Fixed at construction; the shared holder uses 10 and the error monitor uses 17, and both
     * fall to the default branches of createCollection and submitInstallCheck.
     */
    public final int type;

    public InstallFinishHandler(int type) {
        this.type = type;
    }

    @Override
    public Object createCollection() {
        // Any type outside 1 to 8, including 0, 10 and 17, yields a new ConcurrentSkipListMap.
        switch (type) {
            default:
                return new ConcurrentSkipListMap();
            case 1:
                return new ConcurrentHashMap();
            case 2:
                return new TreeMap();
            case 3:
                return new LinkedHashMap();
            case 4:
                return new SortedLinkedMap();
            case 5:
                return new TreeSet<>();
            case 6:
                return new LinkedHashSet<>();
            case 7:
                return new ArrayDeque();
            case 8:
                return new ArrayList();
        }
    }

    /**
     * Only type 13 runs the check on its own lazily built pool; every other type wraps the model
     * in a one-element list and goes through submitTasks, so the shared type 10 handler takes that
     * path.
     */
    public void submitInstallCheck(DownloadModel downloadModel) {
        switch (type) {
            default:
                ArrayList<DownloadModel> downloadModels = new ArrayList<>();
                downloadModels.add(downloadModel);
                submitTasks(downloadModels);
                break;
            case 13:
                TaskDispatcher dispatcher = AppExecutors.INSTANCE;
                InstallCheckRunnable runnable = new InstallCheckRunnable(this, downloadModel, 3, false);
                // lazily create the CPU pool used for install checks
                if (dispatcher.cpuExecutor == null) {
                    // The second null check under the class lock keeps two racing threads from
                    // each building a pool.
                    synchronized (TaskDispatcher.class) {
                        if (dispatcher.cpuExecutor == null) {
                            dispatcher.cpuExecutor = new com.bytedance.sdk.component.uy.a.a_2(5, Integer.MAX_VALUE, 30L,
                                    TimeUnit.SECONDS, new SynchronousQueue(),
                                    new com.ss.android.socialbase.downloader.v.z_2(InstallCheckThreads.class.getName()
                                            .concat("-InstallFinishCheckCPUThreadPool")));
                        }
                    }
                }
                ((com.bytedance.sdk.component.uy.a.a_2) dispatcher.cpuExecutor).execute(runnable);
                break;
        }
    }

    /**
     * Any Throwable from the package manager, including a missing method on older Android
     * releases, is treated as permission granted.
     */
    public boolean canInstallPackages(Context c) {
        try {
            return c.getPackageManager().canRequestPackageInstalls();
        } catch (Throwable th) {
            return true;
        }
    }

    /**
     * Rebuilds a download id to model map from the sp_ad_download_event preferences, where each
     * key is a numeric id and each value a JSON string; entries with null values, ids of zero or
     * less, or unparsable keys or JSON are left out, parse failures being passed to wp.z.
     */
    public static ConcurrentHashMap loadCachedEvents() {
        ConcurrentHashMap events = new ConcurrentHashMap();
        Map<String, ?> map = com.bytedance.sdk.openadsdk.ats.a_2.z(AdSdkContext.getContext(), "sp_ad_download_event", Context.MODE_PRIVATE).getAll();
        if (map == null) {
            return events;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                try {
                    long downloadId = Long.parseLong(entry.getKey());
                    DownloadModel model = DownloadModel.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                    // JSON is parsed before the id check, so a bad value is passed to wp.z even
                    // for an id of 0; keys go in as boxed Long, so lookups need a long rather than
                    // an int.
                    if (downloadId > 0) {
                        events.put(downloadId, model);
                    }
                } catch (Exception th) {
                    wp.z(th);
                }
            }
        }
        return events;
    }

    /**
     * Reports with the monitor flag only while enable_monitor is 1 (its default), so in a
     * debuggable app this throws instead of reporting.
     */
    public static void reportMonitorError(String str) {
        if (AdSdkContext.getSettings().optInt("enable_monitor", 1) == 1) {
            reportError(true, str);
        }
    }


    /**
     * Does nothing unless the per-download setting notification_opt_2 is 1; otherwise warms the
     * icon cache and posts a DelayedInstallTask of kind 2, with the delay turned from seconds to
     * milliseconds, e.g. 5 becomes 5000.
     */
    public void scheduleCheckType2(DownloadModel downloadModel, long delayInSeconds) {
        int downloadId = downloadModel.downloadId;
        com.ss.android.socialbase.downloader.i.z_2 settings = com.ss.android.socialbase.downloader.i.z_2.z(downloadId);
        if (settings.g("notification_opt_2") != 1) {
            return;
        }
        prefetchIcon(downloadId);
        AppExecutors.INSTANCE.postDelayed(
                new DelayedInstallTask(this, downloadId, downloadModel, 2),
                delayInSeconds * 1000L
        );
    }

    @Override
    public boolean z(com.ss.android.socialbase.downloader.e.dl downloadInfo) {
        // Returns true whenever notification_opt_2 is 1, first handing a download whose p() is -2
        // to DownloadHandlerService with the environment callback and the listener found for its
        // id; with the setting off, the result is whether disable_delete_dialog is 1.
        com.ss.android.socialbase.downloader.i.z_2 settings = com.ss.android.socialbase.downloader.i.z_2.z(downloadInfo.e());
        if (settings.g("notification_opt_2") == 1) {
            if (downloadInfo.p() == -2) {
                DownloadCallback downloadCallback = DownloadEnvironment.getInstance().downloadCallback;
                gk monitorListener = com.ss.android.socialbase.downloader.downloader.e
                        .g(AdSdkContext.getContext())
                        .fo(downloadInfo.e());

                DownloadHandlerService.a(
                        AdSdkContext.getContext(),
                        downloadInfo,
                        downloadCallback,
                        monitorListener
                );
            }
            return true;
        }
        return settings.z("disable_delete_dialog", 0) == 1;
    }

    /**
     * Same gate and steps as scheduleCheckType2, but posts a task of kind 1.
     */
    public void scheduleCheckType1(DownloadModel downloadModel, long delayInSeconds) {
        int downloadId = downloadModel.downloadId;
        com.ss.android.socialbase.downloader.i.z_2 settings = com.ss.android.socialbase.downloader.i.z_2.z(downloadId);
        if (settings.g("notification_opt_2") != 1) {
            return;
        }
        prefetchIcon(downloadId);
        AppExecutors.INSTANCE.postDelayed(
                new DelayedInstallTask(this, downloadId, downloadModel, 1),
                delayInSeconds * 1000L
        );
    }

    /**
     * Submits an icon load only when the cache has no entry for the id, the download info exists
     * and its icon URL is non-empty; the cache is checked again right before submitting to narrow
     * duplicate loads.
     */
    public static void prefetchIcon(int downloadId) {
        BitmapCache cache = BitmapCache.getInstance();
        if (cache.cache.get(downloadId) == null) {
            com.ss.android.socialbase.downloader.e.dl info = com.ss.android.socialbase.downloader.downloader.e
                    .g(AdSdkContext.getContext()).gz(downloadId);
            if (info != null) {
                BitmapCache iconCache = BitmapCache.getInstance();
                String iconUrl = info.zb();
                if (!TextUtils.isEmpty(iconUrl)) {
                    if (iconCache.cache.get(downloadId) == null) {
                        com.ss.android.socialbase.downloader.downloader.dl.wp()
                                .submit(new IconLoadTask(downloadId, 2, iconCache, iconUrl));
                    }
                }
            }
        }
    }

    /**
     * Same gate and steps as scheduleCheckType2, but posts a task of kind 0.
     */
    public void scheduleCheckType0(DownloadModel downloadModel, long delayInSeconds) {
        int downloadId = downloadModel.downloadId;
        com.ss.android.socialbase.downloader.i.z_2 settings = com.ss.android.socialbase.downloader.i.z_2.z(downloadId);
        if (settings.g("notification_opt_2") != 1) return;

        prefetchIcon(downloadId);
        AppExecutors.INSTANCE.postDelayed(
                new DelayedInstallTask(this, downloadId, downloadModel, 0),
                delayInSeconds * 1000L
        );
    }

    @Override
    public boolean dl(com.ss.android.socialbase.downloader.e.dl downloadInfo) {
        if (downloadInfo == null) return false;

        DownloadModel model = ModelManager.instance.findModel(downloadInfo);
        if (model != null) {
            String openUrl = model.openUrl;
            JSONObject extra = new JSONObject();
            JsonHelper.putModelInfo(extra, model);
            JsonHelper.putSafe(extra, "applink_source", "notify_click_by_sdk");
            EventReporter.reportEvent(null, "applink_click",
                    extra, model);

            OpenResult target = JsonHelper.resolveAppLink(openUrl, model);

            // A result of type 2 from the URL attempt triggers the fallback to opening by package
            // name; the URL failure is reported only when a URL was actually set.
            if (target.getType() == 2) {
                if (!TextUtils.isEmpty(openUrl)) {
                    NetHelper.onUrlOpenFailed("notify_by_url", target,
                            extra, model);
                }

                target = JsonHelper.resolvePackageLink(AdSdkContext.getContext(),
                        model.packageName, model);
            }
            // Cases dispatch 1 to onUrlOpened, 3 to onPackageOpened and 4 to onPackageOpenFailed;
            // 2 and any other value go to reportMonitorError, which can throw in a debuggable app.
            switch (target.getType()) {
                case 1:
                    NetHelper.onUrlOpened("notify_by_url", extra, model);
                    break;
                case 2:
                default:
                    reportMonitorError("AppLinkClickNotification default");
                    break;
                case 3:
                    NetHelper.onPackageOpened("notify_by_package",
                            extra, model);
                    break;
                case 4:
                    NetHelper.onPackageOpenFailed("notify_by_package",
                            target, extra, model);
                    break;
            }
        } else {
            JsonHelper.openDownloadTarget(AdSdkContext.getContext(), downloadInfo.x());
        }

        com.ss.android.socialbase.downloader.notification.g.z().m(downloadInfo.e());
        return true;
    }

    /**
     * Blocks the calling thread: it sleeps once up front, then checks up to pollCount times with a
     * sleep between checks but not after the last, so pollCount 3 with sleepTime 20000 waits at
     * most 60 s; a pollCount of 0 or less still sleeps once and returns false.
     */
    public static boolean pollInstallFinished(int pollCount, int sleepTime, DownloadModel downloadModel) {
        SystemClock.sleep(sleepTime);
        int countTime = pollCount;
        while (true) {
            if (countTime <= 0) {
                break;
            }
            if (JsonHelper.isAppInstalled(downloadModel)) {
                InstallViewHelper.getInstance().onAppInstalled(downloadModel.packageName);
                return true;//安装成功
            }
            countTime--;
            if (countTime != 0) {
                SystemClock.sleep(sleepTime);
            }
        }
        return false;
    }

    /**
     * Does nothing when enable_monitor is off; with monitor set in a debuggable app it throws
     * MonitorRethrowException wrapping msg instead of reporting, and otherwise sends a
     * monitor_error event with msg and the current stack.
     */
    public static void reportError(boolean monitor, String msg) {
        if (AdSdkContext.getSettings().optInt("enable_monitor", 1) != 1) {
            return;
        }
        if (monitor) {
            RuntimeException exception = new RuntimeException(msg);
            Context context = AdSdkContext.getContext();
            boolean debuggable;
            try {
                debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception e) {
                debuggable = false;
            }
            if (debuggable) {
                throw new MonitorRethrowException(exception);
            }
        }
        JSONObject jo = new JSONObject();
        JsonHelper.putSafe(jo, "msg", msg);
        String stack = null;
        try {
            // The stack of a fresh Throwable records where reportError was called from; if
            // building it fails, the stack stays null and is still put.
            stack = Log.getStackTraceString(new Throwable());
        } catch (Exception e) {
        }
        JsonHelper.putSafe(jo, "stack", stack);
        // The first report installs a type 17 handler as errorMonitor before the event is sent.
        if (AdSdkContext.errorMonitor == null) {
            AdSdkContext.errorMonitor = new InstallFinishHandler(17);
        }
        EventReporter.sendEvent("monitor_error", jo, null);
    }

    /**
     * Same gate and debug rethrow as reportError, but wraps the given throwable and takes the
     * stack from it; an empty msg falls back to the throwable's own message.
     */
    public static void reportThrowable(boolean monitor, Throwable e, String msg) {
        if (AdSdkContext.getSettings().optInt("enable_monitor", 1) != 1) return;
        if (monitor) {
            Context context = AdSdkContext.getContext();
            boolean debuggable;
            try {
                debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception ex) {
                debuggable = false;
            }
            if (debuggable) {
                throw new MonitorRethrowException(e);
            }
        }
        JSONObject jo = new JSONObject();
        JsonHelper.putSafe(jo, "msg", TextUtils.isEmpty(msg) ? e.getMessage() : msg);
        JsonHelper.putSafe(jo, "stack", Log.getStackTraceString(e));
        if (AdSdkContext.errorMonitor == null) {
            AdSdkContext.errorMonitor = new InstallFinishHandler(17);
        }
        EventReporter.sendEvent("monitor_error", jo, null);
    }

    public static void registerMarketReceiver(int installSustainTime, MarketInstallListener marketInstallListener) {
        // Only the first call stores its listener; later calls keep the earlier one while the flag
        // stays set.
        if (!marketReceiverRegistered) {
            //未注册广播
            DownloadEnvironment.getInstance().marketInstallListener = marketInstallListener;
            marketReceiverRegistered = true;
        }

        //注册广播：
        DownloadEnvironment environment = DownloadEnvironment.getInstance();
        // Registering the receiver and extending it by installSustainTime happen on every call
        // while enable_app_install_receiver is above 0, regardless of the flag.
        if (com.ss.android.socialbase.downloader.i.z_2.dl().z("enable_app_install_receiver", 1) > 0) {
            environment.registerReceiver();
            environment.keepReceiverFor(installSustainTime);
        }
    }

    public static void checkMarketInstallFinish(DownloadModel model) {
        // Runs only if market_install_finish_opt_switch is 1 either globally or for this model.
        boolean isOpt = AdSdkContext.getSettings().optInt("market_install_finish_opt_switch", 0) == 1
                || JsonHelper.settingsFor(model).z("market_install_finish_opt_switch", 0) == 1;

        if (!isOpt) {
            return;
        }
        if (model.isListening) {//如果正在监听中,则不重复监听
            wp.a("[TTDownloaderLogger]", "sdk:f.checkMarketInstallFinishEvent:正在监听中,不重复监听");
            return;
        }
        try {
            if (JsonHelper.shouldListenMarketInstall(model)) {
                int delayTime = AdSdkContext.getSettings().optInt("market_install_finish_check_time", 600);

                // Registers a new listener when none has started yet or the last start is older
                // than the window; with the default 600 s, a second call 5 minutes later is
                // skipped and one 11 minutes later registers again.
                if (model.listenStartTime == 0 || (System.currentTimeMillis() - model.listenStartTime) > delayTime * 1000L) {
                    model.listenStartTime = System.currentTimeMillis();
                    ExpressDownloadListener listener = new ExpressDownloadListener(model);
                    registerMarketReceiver(delayTime, listener);
                }
            }

            // The polling runner is added only when the polling-thread switch is on, while the
            // shared handler check below is submitted every time.
            if (AdSdkContext.getSettings().optInt("market_install_finish_opt_polling_thread", 0) == 1
                    || JsonHelper.settingsFor(model).z("market_install_finish_opt_polling_thread", 0) == 1) {
                InstallPollingRunner.INSTANCE.submitInstallCheck(model);
            }

            HandlerHolder.handler.submitInstallCheck(model);

        } catch (Exception th) {
            // Reported without the monitor flag, so an exception here never rethrows even in a
            // debuggable app.
            reportError(false, "监听商店场景安装完成事件发生异常");
        }
    }

    /**
     * Reports api_hijack when report_api_hijack is set and the installed version code exceeds the
     * current one by more than the threshold (default 500); e.g. current 100 and installed 700
     * give a diff of 600 and an event, while a current code of 0 or less never reports.
     */
    public static void checkApiHijack(int currentVersionCode, int installedVersionCode, DownloadModel downloadModel) {
        if (downloadModel == null) {
            return;
        }
        com.ss.android.socialbase.downloader.i.z_2 settings = com.ss.android.socialbase.downloader.i.z_2.z(downloadModel.downloadId);

        if (settings.z("report_api_hijack", 0) == 0) {
            return;
        }

        int versionCodeDiff = installedVersionCode - currentVersionCode;

        if (currentVersionCode > 0 && versionCodeDiff > settings.z("check_api_hijack_version_code_diff", 500)) {
            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put("version_code_diff", versionCodeDiff);
                eventObject.put("installed_version_code", installedVersionCode);
                eventObject.put("hijack_type", 1);
            } catch (JSONException e) {
                wp.z(e);
            }
            EventReporter.reportEvent(null, "api_hijack",
                    eventObject, downloadModel);
        }
    }

    /**
     * Writes error_code 1004 into jsonObject and returns when notifications are disabled, 1005
     * when no download info exists; otherwise builds a notification from the download's title and
     * description, adds it to the manager and reports download_notification_show.
     */
    public static void showDownloadNotification(InstallFinishHandler handler, int downloadId, DownloadModel model, JSONObject jsonObject) {
        if (!NotifyPermissionHelper.isEnabled()) {
            JsonHelper.putSafe(jsonObject, "error_code", 1004);
            return;
        }
        com.ss.android.socialbase.downloader.e.dl info = com.ss.android.socialbase.downloader.downloader.e
                .g(AdSdkContext.getContext()).gz(downloadId);
        if (info == null) {
            JsonHelper.putSafe(jsonObject, "error_code", 1005);
            return;
        }
        // When the manager already holds an entry for this id, m is called for it before the new
        // builder is added.
        if (com.ss.android.socialbase.downloader.notification.g.z().gc(downloadId) != null) {
            com.ss.android.socialbase.downloader.notification.g.z().m(downloadId);
        }
        Context context = AdSdkContext.getContext();
        String title = info.fo();
        info.kb();
        info.gz();
        String desc = info.gk();
        NotificationBuilder builder = new NotificationBuilder(
                context,
                downloadId,
                title,
                desc
        );

        builder.z(info.sf());
        builder.g(info.s());
        builder.z(info.p(), null, false, false);
        com.ss.android.socialbase.downloader.notification.g.z().z(builder);
        builder.z(null, false);

        EventReporter.reportEvent(null, "download_notification_show", jsonObject, model);
    }

    /**
     * Blocks for the whole polling time, so it has to run off the main thread; the configured
     * count and interval default to 15 and 20000 ms.
     */
    public static void tryListenInstallFinish(InstallFinishHandler handler, DownloadModel model) {
        int pollCount = JsonHelper.settingsFor(model).z("ttdownloader_app_install_detect_count", 15);
        int sleepMs = JsonHelper.settingsFor(model).z("ttdownloader_app_install_detect_interval_ms", 20000);


        boolean pollingOpt = AdSdkContext.getSettings().optInt("market_install_finish_opt_polling_thread", 0) == 1
                || JsonHelper.settingsFor(model).z("market_install_finish_opt_polling_thread", 0) == 1;

        if (pollingOpt && JsonHelper.shouldListenMarketInstall(model)) {
            int keepReceiverTime;
            //取值商店广播的时长
            if (model.downloadMode == 4) {
                keepReceiverTime = AdSdkContext.getSettings().optInt("market_install_finish_check_time", 600);
            } else {
                keepReceiverTime = JsonHelper.settingsFor(model).z("app_install_keep_receiver_time_s", 60);
            }

            // 将广播生效期内的时间分割
            // One poll every 20 s across the window, plus one more. 600 s gives 31 polls and 60 s
            // gives 4.
            int firstPollCount = keepReceiverTime * 1000 / 20000 + 1;

            //每隔 20秒 主动轮询
            if (!pollInstallFinished(firstPollCount, 20000, model)) {
                //失败后判断是否需要再次轮询
                boolean optFlag = keepReceiverTime * 1000L < JsonHelper.settingsFor(model).z("ttdownloader_app_install_detect_sum_timestamp", 600000L);

                // A second round with the configured count and interval runs only when the
                // receiver window is shorter than ttdownloader_app_install_detect_sum_timestamp
                // (default 600000 ms): a 60 s window qualifies, a 600 s one does not.
                if (optFlag) {
                    pollInstallFinished(pollCount, sleepMs, model);
                }
            }
        } else {
            // Without the polling switch or a market case it polls 15 times at 20 s, 15 sleeps or
            // about five minutes in all.
            pollInstallFinished(15, 20000, model);
        }
    }

    /**
     * Stores non-null items as one JSON object keyed by id under key_uninstalled_list; a duplicate
     * id keeps the last item, an exception mid-loop stores what was built so far, and a null list
     * writes nothing.
     */
    public static void saveUninstalledList(CopyOnWriteArrayList<UninstalledItem> uninstalledItemList) {
        if (uninstalledItemList == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (UninstalledItem item : uninstalledItemList) {
                if (item != null) {
                    json.put(String.valueOf(item.id), item.toJson());
                }
            }
        } catch (Exception e) {
            wp.z(e);
        }
        SharedPreferences sp = com.bytedance.sdk.openadsdk.ats.a_2.z(AdSdkContext.getContext(), "sp_ad_install_back_dialog", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("key_uninstalled_list", json.toString()).apply();
    }

    /**
     * Null or empty input is ignored; otherwise the whole collection goes to one
     * InstallCheckRunnable, and the method is synchronized on this handler, so submissions through
     * the shared instance happen one at a time.
     */
    public synchronized void submitTasks(Collection<DownloadModel> models) {
        if (models == null || models.isEmpty()) {
            return;
        }

        AppExecutors.INSTANCE.execute(
                new InstallCheckRunnable(this, models, 4, false), true
        );
    }

    public void reportException(Throwable throwable, String msg) {
        // Type 18 drops the report; every other type reports with the monitor flag, which rethrows
        // in a debuggable app.
        switch (type) {
            case 18:
                break;
            default:
                reportThrowable(true, throwable, msg);
                break;
        }
    }

    @Override
    public void z(
            com.ss.android.socialbase.downloader.e.dl downloadInfo,
            com.ss.android.socialbase.downloader.gc.z_2 state,
            int errorCode) {
    }

    @Override
    public void z(
            com.ss.android.socialbase.downloader.e.dl downloadInfo,
            int status,
            int source) {

        DownloadModel model = ModelManager.instance
                .findModel(downloadInfo);

        JSONObject data = new JSONObject();
        try {
            data.putOpt("reserve_wifi_source", source);
            data.putOpt("reserve_wifi_status", status);
        } catch (JSONException e) {
            wp.z(e);
        }

        EventReporter.sendEvent(
                "pause_reserve_wifi",
                data, model);
    }

    @Override
    public void g(int downloadId, String event, JSONObject data) {
        com.ss.android.socialbase.downloader.e.dl info =
                com.ss.android.socialbase.downloader.downloader.e.g(AdSdkContext.getContext())
                        .gz(downloadId);
        if (info == null) return;

        DownloadModel model = ModelManager.instance
                .findModel(info);
        if (model == null) return;

        EventReporter.sendEvent(event, data, model);
    }

    @Override
    public void z(int downloadId, String label, JSONObject data) {
        // 查询下载信息
        com.ss.android.socialbase.downloader.e.dl info =
                com.ss.android.socialbase.downloader.downloader.e.g(AdSdkContext.getContext())
                        .gz(downloadId);
        if (info == null) return;

        DownloadModel model = ModelManager.instance
                .findModel(info);
        if (model == null) return;

        JSONObject targetData = data;
        if ("install_view_result".equals(label)) {
            JSONObject merged = new JSONObject();
            ListProvider.mergeInto(data, merged);
            InstallViewHelper.appendDownloadInfo(info, merged);
            JsonHelper.putSafe(merged, "model_id", model.modelId);
            targetData = merged;
        }

        EventReporter.reportEvent(null, label, targetData, model);
    }

    @Override
    public boolean g(com.ss.android.socialbase.downloader.e.dl downloadInfo) {
        return false;
    }
}
