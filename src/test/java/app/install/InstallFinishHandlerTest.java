/*
 * Exercises InstallFinishHandler and its static helpers under Robolectric, with the shadow package
 * manager, notification manager and main-looper clock standing in for the device. The helpers seed
 * state the handler reads. info() registers a download in e.g(app).infos, model() caches a
 * DownloadModel as JSON in the "sp_ad_download_event" prefs, and events() drains AdEvent log lines
 * so each assertion sees only newer events. setUp resets the static SDK context, config, global
 * settings and receiver flag. The @After step drains the background executor pools so no leftover
 * check advances the shared clock in a later test.
 */
package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.install.InstallFinishHandler.*;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.ss.android.socialbase.downloader.downloader.e;
import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.i.z_2;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.deeplink.AdSdkContext;
import app.download.UninstalledItem;
import app.env.DownloadEnvironment;
import app.error.MonitorRethrowException;
import app.model.DownloadModel;
import app.notify.BitmapCache;

@RunWith(RobolectricTestRunner.class)
public class InstallFinishHandlerTest {
    private Application app;
    /**
     * Shared handler built with type 10, used wherever a particular collection type does not
     * matter.
     */
    private final InstallFinishHandler handler = new InstallFinishHandler(10);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdSdkContext.context = app;
        AdSdkContext.config = new JSONObject();
        // The first monitor assertion expects no monitor, so a leftover from an earlier test would
        // break it.
        AdSdkContext.errorMonitor = null;
        z_2.global = new JSONObject();
        // A receiver flag left set by an earlier test would make registerMarketReceiver act as if
        // already registered.
        marketReceiverRegistered = false;
        ShadowLog.clear();
    }

    /** A check still polling off the test thread would move the shared clock under a later test. */
    @After
    public void endBackgroundChecks() throws Exception {
        for (String pool : new String[]{"ioExecutor", "cpuExecutor"}) {
            // The pools are read reflectively from AppExecutors.INSTANCE; null means this test
            // never created that pool.
            ExecutorService executor = ReflectionHelpers.getField(AppExecutors.INSTANCE, pool);
            if (executor != null) {
                executor.shutdown();
                // Fails the test when a check still runs after 10 seconds, rather than letting it
                // leak.
                assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
                // Clearing the field leaves no pool behind for the next test.
                ReflectionHelpers.setField(AppExecutors.INSTANCE, pool, null);
            }
        }
    }

    private dl info(int id, int status, String settings) throws Exception {
        dl info = new dl();
        info.id = id;
        info.status = status;
        info.title = "T" + id;
        info.settings = new JSONObject(settings);
        e.g(app).infos.put(id, info);
        return info;
    }

    /** A download model as the SDK caches it. */
    private DownloadModel model(int id, String pkg, String url) throws Exception {
        // model_id is 100 + id (for example id 30 gives 130), which is why the logged events show
        // model=130, 150, 180 or 210.
        String json = new JSONObject().put("model_id", 100 + id).put("download_id", id)
                .put("package_name", pkg).put("open_url", url).toString();
        // Keyed by the download id as a string, matching what loadCachedEvents parses back into
        // Long keys.
        app.getSharedPreferences("sp_ad_download_event", 0).edit().putString("" + id, json).commit();
        return DownloadModel.fromJson(new JSONObject(json));
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Makes the package visible to the shadow package manager as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void resolves(Intent intent) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        // Every resolved intent points at com.pkg/Main, which the click test later expects as the
        // launched package.
        ri.activityInfo.packageName = "com.pkg";
        ri.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, ri);
    }

    private static String events() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEvent")) {
            sb.append(item.msg).append('\n');
        }
        // Clearing after reading means two calls in a row never report the same line twice.
        ShadowLog.clear();
        return sb.toString();
    }

    private int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).size();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 tries of 50 ms, about 5 seconds, for work on background threads, and then one
        // final assertion so a miss fails instead of hanging.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static long now() {
        // Robolectric's uptime clock only moves when the looper is idled, so differences measure
        // simulated time exactly.
        return SystemClock.uptimeMillis();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void createCollectionGivesTheFamilyOfEachType() {
        // The array index is the handler type; types 0 and 9 both give ConcurrentSkipListMap.
        String[] expected = {"ConcurrentSkipListMap", "ConcurrentHashMap", "TreeMap", "LinkedHashMap", "SortedLinkedMap",
                "TreeSet", "LinkedHashSet", "ArrayDeque", "ArrayList", "ConcurrentSkipListMap"};
        for (int type = 0; type < expected.length; type++) {
            assertEquals(expected[type], new InstallFinishHandler(type).createCollection().getClass().getSimpleName());
        }
    }

    @Test
    public void installChecksRunOffTheCallerOnTheirPools() throws Exception {
        install("com.cpu");
        install("com.io");
        // The check runs asynchronously, so success is awaited until the package appears in
        // InstallViewHelper's installed set.
        new InstallFinishHandler(13).submitInstallCheck(model(1, "com.cpu", ""));
        await(() -> InstallViewHelper.getInstance().installed.contains("com.cpu"));
        HandlerHolder.handler.submitInstallCheck(model(2, "com.io", ""));
        await(() -> InstallViewHelper.getInstance().installed.contains("com.io"));
        // A null list and an empty list must both be accepted without throwing.
        handler.submitTasks(null);
        handler.submitTasks(new ArrayList<>());
        // Stays false until the shadow package manager allows install requests.
        assertFalse(handler.canInstallPackages(app));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(handler.canInstallPackages(app));
    }

    @Test
    public void loadCachedEventsSkipsBadEntries() throws Exception {
        model(8, "com.eight", "");
        // Key "x" is not a number, "0" and "-3" are not positive ids, and "7" is not valid JSON;
        // all four must be skipped.
        app.getSharedPreferences("sp_ad_download_event", 0).edit().putString("x", "{}").putString("0", "{}")
                .putString("-3", "{}").putString("7", "not json").commit();
        java.util.Map cached = loadCachedEvents();
        assertEquals(Arrays.asList(8L), new ArrayList<>(cached.keySet()));
        assertEquals("com.eight", ((DownloadModel) cached.get(8L)).packageName);
    }

    @Test
    public void errorsRethrowOnlyMonitoredInDebuggableBuilds() throws Exception {
        // enable_monitor 0 switches reporting off entirely, even in a debuggable build: no monitor
        // is set and no event is logged.
        AdSdkContext.config = new JSONObject().put("enable_monitor", 0);
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        reportMonitorError("off");
        reportThrowable(true, new Exception("off"), "");
        assertNull(AdSdkContext.errorMonitor);
        assertEquals("", events());

        // An empty config leaves monitoring on, so the calls below record and log.
        AdSdkContext.config = new JSONObject();
        reportError(false, "not monitored");
        // reportError with false does not throw, but it still records a monitor of type 17.
        assertEquals(17, AdSdkContext.errorMonitor.type);
        // A handler of type 18 drops the exception without throwing, even though the build is
        // debuggable.
        new InstallFinishHandler(18).reportException(new Exception("dropped"), "m");
        assertThrows(MonitorRethrowException.class, () -> reportMonitorError("boom"));
        Exception cause = new Exception("x");
        // The thrown MonitorRethrowException wraps the original exception as its cause.
        assertEquals(cause, assertThrows(MonitorRethrowException.class, () -> handler.reportException(cause, "m")).getCause());

        // reportError has no exception of its own, so its stack comes from a fresh Throwable.
        assertTrue(events().startsWith("monitor_error {\"msg\":\"not monitored\",\"stack\":\"java.lang.Throwable"));

        // Without the debuggable flag, both calls only log monitor_error events and neither
        // throws.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        reportMonitorError("release");
        handler.reportException(cause, "");
        String events = events();
        assertTrue(events, events.contains("monitor_error {\"msg\":\"release\""));
        assertTrue(events, events.contains("monitor_error {\"msg\":\"x\",\"stack\":\"java.lang.Exception: x"));
    }

    @Test
    public void scheduledChecksShowTheNotificationAfterTheDelayUnderOpt2() throws Exception {
        info(30, -3, "{}");
        // Download 30 lacks notification_opt_2, so its one-second check shows nothing.
        handler.scheduleCheckType0(model(30, "com.off", ""), 1);
        for (int type = 0; type < 3; type++) {
            dl info = info(31 + type, -3, "{\"notification_opt_2\":1}");
            info.iconUrl = Uri.fromFile(new File("src/main/res/drawable/rawyanshoukuang1.png")).toString();
            DownloadModel model = model(31 + type, "com.on", "");
            if (type == 0) handler.scheduleCheckType0(model, 2);
            if (type == 1) handler.scheduleCheckType1(model, 2);
            if (type == 2) handler.scheduleCheckType2(model, 2);
        }
        // Each of the three checks waits two seconds, so after one second nothing is shown and
        // after two seconds there is one notification per check type.
        idle(1);
        assertEquals(0, notifications());
        idle(1);
        assertEquals(3, notifications());
        String events = events();
        for (int type = 0; type < 3; type++) {
            assertTrue(events, events.contains("download_notification_show {\"check_type\":" + type + "}"));
        }
        // The icon bitmap is loaded off the main thread, so its cache entry for download 33 is
        // awaited.
        await(() -> BitmapCache.getInstance().cache.get(33) != null);
    }

    @Test
    public void deleteDialogAnswer() throws Exception {
        ArrayList<dl> handed = new ArrayList<>();
        // Collects every task handed to the download callback.
        DownloadEnvironment.getInstance().downloadCallback = (task, event, type) -> handed.add(task);
        dl paused = info(40, -2, "{\"notification_opt_2\":1}");
        // A paused download (status -2) with notification_opt_2 is answered true and handed to the
        // callback.
        assertTrue(handler.z(paused));
        // Status -3 is also answered true, but it is not handed on; only the paused task ends up
        // in the list.
        assertTrue(handler.z(info(41, -3, "{\"notification_opt_2\":1}")));
        assertEquals(Arrays.asList(paused), handed);
        // Without notification_opt_2 or disable_delete_dialog, a paused download is answered
        // false.
        assertFalse(handler.z(info(42, -2, "{}")));
        assertTrue(handler.z(info(43, -2, "{\"disable_delete_dialog\":1}")));
    }

    @Test
    public void notificationClickOpensByUrlElsePackageElseTargetAndCancels() throws Exception {
        assertFalse(handler.dl(null));
        JSONObject out = new JSONObject();
        DownloadModel model = model(50, "com.pkg", "app://open");
        // No download info exists for id 50 yet, so showing fails with error_code 1005.
        showDownloadNotification(handler, 50, model, out);
        assertEquals(1005, out.getInt("error_code"));
        info(50, -3, "{}");
        showDownloadNotification(handler, 50, model, out);
        showDownloadNotification(handler, 50, model, out);
        // Showing the same id twice leaves one notification, because the second replaces the
        // first.
        assertEquals(1, notifications());
        resolves(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open")));
        assertTrue(handler.dl(e.g(app).gz(50)));
        assertEquals(0, notifications());
        assertEquals("app://open", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(events().contains("applink_open_success {\"model_id\":150,\"package_name\":\"com.pkg\","
                + "\"applink_source\":\"notify_click_by_sdk\",\"open_source\":\"notify_by_url\",\"open_type\":1}"));

        model(51, "com.pkg", "app://none");
        resolves(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.pkg"));
        assertTrue(handler.dl(info(51, -3, "{}")));
        assertEquals("com.pkg", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        String events = events();
        assertTrue(events, events.contains("notify_by_url\",\"open_type\":2") && events.contains("notify_by_package\",\"open_type\":3"));

        model(52, "com.gone", "");
        // com.gone has no launcher, so the package path logs open_type 4.
        handler.dl(info(52, -3, "{}"));
        assertTrue(events().contains("\"open_source\":\"notify_by_package\",\"open_type\":4"));

        // No model is cached for id 53, so the click opens the saved file as an APK.
        dl noModel = info(53, -3, "{}");
        noModel.savePath = "/sdcard/a.apk";
        handler.dl(noModel);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());

        // With notifications disabled, showing fails with 1004 and logs no events.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        showDownloadNotification(handler, 50, model, out);
        assertEquals(1004, out.getInt("error_code"));
        assertEquals(0, notifications());
        assertEquals("", events());
    }

    private void added(String pkg) {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        // Idling the main looper delivers the broadcast to any registered receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void marketReceiverKeepsTheFirstListenerForItsTime() throws Exception {
        ArrayList<String> first = new ArrayList<>();
        registerMarketReceiver(2, first::add);
        // The second registration falls inside the first one's two-second window, so it is ignored
        // and the first listener stays.
        registerMarketReceiver(2, pkg -> { });
        added("com.a");
        idle(2);
        // Two seconds have passed, so the receiver no longer reports com.b.
        added("com.b");
        assertEquals(Arrays.asList("com.a"), first);

        // Turning off enable_app_install_receiver stops the new registration, so com.c is never
        // seen.
        z_2.global.put("enable_app_install_receiver", 0);
        registerMarketReceiver(2, first::add);
        added("com.c");
        assertEquals(1, first.size());
    }

    @Test
    public void marketInstallCheckListensOncePerWindow() throws Exception {
        DownloadModel model = model(70, "com.market", "");
        checkMarketInstallFinish(model);
        // Without market_install_finish_opt_switch in the download settings, no listening starts
        // and listenStartTime stays 0.
        assertEquals(0, model.listenStartTime);

        info(70, -3, "{\"market_install_finish_opt_switch\":1}");
        // Listening then lasts one second.
        AdSdkContext.config.put("market_install_finish_check_time", 1);
        checkMarketInstallFinish(model);
        long started = model.listenStartTime;
        assertTrue(started > 0);
        added("com.market");
        assertTrue(InstallViewHelper.getInstance().installed.contains("com.market"));
        // A start time that is already set is not reset by a second call inside the window, so the
        // value stays started - 1.
        model.listenStartTime = started - 1;
        checkMarketInstallFinish(model);
        assertEquals(started - 1, model.listenStartTime);
        // Once the one-second window has passed, later installs such as com.late are not recorded.
        idle(1);
        added("com.late");
        assertFalse(InstallViewHelper.getInstance().installed.contains("com.late"));
    }

    @Test
    public void apiHijackReportedPastTheVersionGap() throws Exception {
        checkApiHijack(100, 700, null);
        DownloadModel model = model(80, "com.h", "");
        info(80, 0, "{}");
        // Without report_api_hijack in the settings, nothing is reported.
        checkApiHijack(100, 700, model);
        info(80, 0, "{\"report_api_hijack\":1}");
        // A gap of 500 (100 to 600) is too small, and an installed version of 0 is skipped.
        checkApiHijack(100, 600, model);
        checkApiHijack(0, 700, model);
        assertEquals("", events());
        checkApiHijack(100, 700, model);
        // A gap of 600 is reported, carrying model_id 180 for download 80.
        assertEquals("api_hijack {\"version_code_diff\":600,\"installed_version_code\":700,\"hijack_type\":1} model=180\n", events());
    }

    @Test
    public void pollAndListenTimesFollowTheSettingsAndStopAtTheInstall() throws Exception {
        DownloadModel model = model(100, "com.slow", "");
        long start = now();
        tryListenInstallFinish(handler, model);
        // With no settings and the package never installed, listening takes 300,000 ms of
        // simulated time.
        assertEquals(300_000, now() - start);

        info(100, 0, "{\"market_install_finish_opt_polling_thread\":1,\"ttdownloader_app_install_detect_count\":2,"
                + "\"ttdownloader_app_install_detect_interval_ms\":1000}");
        start = now();
        tryListenInstallFinish(handler, model);
        // With the polling thread on, a detect count of 2 and an interval of 1000 ms, the wait
        // drops to 82,000 ms (4 × 20,000 + 2 × 1,000).
        assertEquals(4 * 20_000 + 2 * 1000, now() - start);

        model.downloadMode = 4;
        start = now();
        tryListenInstallFinish(handler, model);
        // Download mode 4 stretches the wait to 620,000 ms (31 × 20,000).
        assertEquals(31 * 20_000, now() - start);

        model = model(60, "com.poll", "");
        start = now();
        assertFalse(pollInstallFinished(0, 1000, model));
        assertFalse(pollInstallFinished(3, 1000, model));
        // Both calls fail while the package is missing, and between them they take 4000 ms.
        assertEquals(4000, now() - start);
        install("com.poll");
        assertTrue(pollInstallFinished(3, 1000, model));
        // Once installed, the poll succeeds after one 1000 ms interval and records the package as
        // installed.
        assertEquals(5000, now() - start);
        assertTrue(InstallViewHelper.getInstance().installed.contains("com.poll"));
    }

    @Test
    public void uninstalledListSavedById() throws Exception {
        android.content.SharedPreferences sp = app.getSharedPreferences("sp_ad_install_back_dialog", 0);
        // A null list writes nothing, while an empty list saves "{}".
        saveUninstalledList(null);
        assertFalse(sp.contains("key_uninstalled_list"));
        CopyOnWriteArrayList<UninstalledItem> items = new CopyOnWriteArrayList<>();
        saveUninstalledList(items);
        assertEquals("{}", sp.getString("key_uninstalled_list", null));
        UninstalledItem x = new UninstalledItem(), y = new UninstalledItem();
        x.id = y.id = 4;
        x.packageName = "com.x";
        y.packageName = "com.y";
        // x and y share id 4, so the later y overwrites x, and the null entry is skipped.
        items.addAll(Arrays.asList(x, null, y));
        saveUninstalledList(items);
        assertEquals("{\"4\":{\"id\":4,\"package_name\":\"com.y\"}}", sp.getString("key_uninstalled_list", null));
    }

    @Test
    public void eventRelaysFindTheModelOfTheDownload() throws Exception {
        dl info = info(110, -3, "{}");
        model(110, "com.r", "");
        // The two numbers are logged as reserve_wifi_status 1 and reserve_wifi_source 2 in a
        // pause_reserve_wifi event.
        handler.z(info, 1, 2);
        handler.g(110, "ev", new JSONObject("{\"a\":1}"));
        // Download 111 has no cached model, so this event is not logged.
        handler.g(111, "lost", new JSONObject());
        // Only install_view_result gains download id, status, title and model_id; other event
        // names keep their JSON as given.
        handler.z(110, "install_view_result", new JSONObject("{\"a\":1}"));
        handler.z(110, "other", new JSONObject("{\"a\":1}"));
        assertEquals("pause_reserve_wifi {\"reserve_wifi_source\":2,\"reserve_wifi_status\":1} model=210\n"
                + "ev {\"a\":1} model=210\n"
                + "install_view_result {\"a\":1,\"download_id\":110,\"download_status\":-3,\"download_title\":\"T110\",\"model_id\":210} model=210\n"
                + "other {\"a\":1} model=210\n", events());
    }
}
