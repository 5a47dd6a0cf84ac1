/*
 * Drives ActionDispatcher through each constructor form under Robolectric, calling it the way the
 * ad SDK calls it. setUp points AdSdkContext at the test application and fills one DownloadModel.
 * It also registers a market: store and a launchable com.demo app in the shadow package manager.
 * Checks read three things: activities started on the application through started(), AdEvent log
 * lines through events(), and static stores such as ComplianceInfoStore.cache,
 * PendingRequests.requests and CommonUtils.taskStatus. A test therefore drains events() before the
 * step it inspects.
 */
package app.applink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.i.z_2;

import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.adspec.AdDownloadSpec;
import app.api.PermissionCallback;
import app.common.CommonUtils;
import app.compliance.*;
import app.data.*;
import app.deeplink.*;
import app.install.DownloadState;
import app.model.DownloadModel;
import app.store.*;

/** Each kind of ActionDispatcher, called as the ad SDK calls it. */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    enum Color { RED }

    /**
     * The initializer sets n to 5 only when a constructor runs, so reading 5 proves the
     * no-argument constructor was used.
     */
    static class Plain { int n = 5; }

    /**
     * Lacking a no-argument constructor, it can only be made by allocation, which skips the field
     * initializer and leaves n at 0.
     */
    static class NoDefault { int n = 5; NoDefault(int n) { } }

    Context app = RuntimeEnvironment.getApplication();
    DownloadModel model = new DownloadModel();
    /**
     * Records each PermissionCallback answer and the header callback's go in order, so tests check
     * both count and order.
     */
    List<String> answers = new ArrayList<>();
    PermissionCallback callback = new PermissionCallback() {
        public void onGranted() { answers.add("granted"); }
        public void onResult(String p) { answers.add("refused " + p); }
    };

    @Before
    public void setUp() {
        AdSdkContext.context = app;
        model.modelId = 7;
        model.downloadId = 70;
        model.packageName = "com.demo";
        model.openUrl = "demo://open";
        // A fresh empty z_2.global each time, so keys one test puts there, such as app_link_opt,
        // don't reach the next.
        z_2.global = new JSONObject();
        // A store for market: links, and the ad's app installed with a launcher.
        activity("com.store.Main", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "market");
        activity("com.demo.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        events();
    }

    void activity(String cls, String action, String category, String scheme) {
        // The package is the class name up to its last dot: com.store.Main gives com.store.
        ComponentName c = new ComponentName(cls.substring(0, cls.lastIndexOf('.')), cls);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // Implicit intents passed to startActivity only match filters with CATEGORY_DEFAULT, so
        // every filter gets it besides its own category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    /**
     * Resets the log after collecting, so the next call returns only newer lines.
     */
    String events() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEvent")) all.append(item.msg).append('\n');
        ShadowLog.reset();
        return all.toString();
    }

    Intent started() {
        // Pops the next recorded start, or null when none is left, so two calls in a row prove
        // exactly one start.
        return shadowOf((android.app.Application) app).getNextStartedActivity();
    }

    AdDownloadSpec spec(String url, long modelId) {
        AdDownloadSpec spec = new AdDownloadSpec();
        spec.downloadUrl = "https://" + url + "/app.apk";
        spec.modelId = modelId;
        return spec;
    }

    @Test
    public void kind8CachesApkNamesAndFileKeys() {
        ActionDispatcher cache = ActionDispatcher.getInstance();
        assertSame(cache, ActionDispatcher.getInstance());
        assertEquals("app.apk", cache.cacheApkName("https://a.example/x/app.apk"));
        // Only https URLs ending in .apk yield a name; http, a .zip and null all give null.
        assertNull(cache.cacheApkName("http://a.example/x/app.apk"));
        assertNull(cache.cacheApkName("https://a.example/x/app.zip"));
        assertNull(cache.cacheApkName(null));
        String key = cache.createFileKey(spec("a.example/x", 1));
        assertEquals(32, key.length());
        assertNotEquals(key, cache.createFileKey(spec("b.example/y", 2)));
        assertEquals(key, cache.lookupCache("https://a.example/x/app.apk"));
        // The second URL with the same apk name now reuses the first key.
        assertEquals(key, cache.lookupCache("https://b.example/y/app.apk"));
        // A third URL with the same apk name, and the empty URL, both find no key.
        assertNull(cache.lookupCache("https://c.example/app.apk"));
        assertNull(cache.lookupCache(""));
    }

    @Test
    public void kind1MakesObjectsForEachTypeFamily() {
        ActionDispatcher made = new ActionDispatcher(Collections.singletonMap("k", "v"));
        assertEquals("{k=v}", made.toString());
        StringBuilder names = new StringBuilder();
        // Each declared type maps, in order, to a class in the expected string. For example,
        // SortedSet gives TreeSet, EnumSet<Color> gives RegularEnumSet and Queue gives ArrayDeque.
        // A String-keyed Map gives SortedLinkedMap, while an Integer-keyed one gives
        // LinkedHashMap.
        for (TypeToken<?> t : new TypeToken<?>[]{new TypeToken<SortedSet<String>>() { }, new TypeToken<EnumSet<Color>>() { },
                new TypeToken<Set<String>>() { }, new TypeToken<Queue<String>>() { }, new TypeToken<List<String>>() { },
                new TypeToken<ConcurrentNavigableMap<String, String>>() { }, new TypeToken<ConcurrentMap<String, String>>() { },
                new TypeToken<SortedMap<String, String>>() { }, new TypeToken<Map<String, String>>() { },
                new TypeToken<Map<Integer, String>>() { }}) {
            names.append(made.createConstructor(t).createCollection().getClass().getSimpleName()).append(' ');
        }
        assertEquals("TreeSet RegularEnumSet LinkedHashSet ArrayDeque ArrayList ConcurrentSkipListMap ConcurrentHashMap "
                + "TreeMap SortedLinkedMap LinkedHashMap ", names.toString());
        assertEquals(5, ((Plain) made.createConstructor(TypeToken.get(Plain.class)).createCollection()).n);
        // No no-argument constructor: allocated without running any constructor or initializer.
        assertEquals(0, ((NoDefault) made.createConstructor(TypeToken.get(NoDefault.class)).createCollection()).n);
    }

    @Test
    public void headersGiveTheApkSizeOnce() {
        LaunchParams params = new LaunchParams();
        params.adInfo = model;
        params.callback = () -> answers.add("go");
        // A kind 0 dispatcher built from LaunchParams and a DownloadState reads the content length
        // from response headers.
        ActionDispatcher headers = new ActionDispatcher(0, params, new DownloadState());
        // The header name matches regardless of case, so CONTENT-LENGTH sets apkSize to 12345. The
        // later 99 leaves it unchanged, and go is not recorded again.
        headers.onHeadersReceived(Map.of("Content-Type", "text/html", "CONTENT-LENGTH", "12345"));
        headers.onHeadersReceived(Map.of("content-length", "99"));
        assertEquals(12345, model.apkSize);
        assertEquals(List.of("go"), answers);
        // A fresh dispatcher given a length that isn't a number sets the shared model's apkSize
        // back to 0.
        new ActionDispatcher(0, params, new DownloadState()).onHeadersReceived(Map.of("Content-Length", "n/a"));
        assertEquals(0, model.apkSize);
    }

    @Test
    public void permissionAnswersReachTheRequestOnceAndFinishTheDelegate() {
        PermissionRequest request = new PermissionRequest();
        request.callback = callback;
        PendingRequests.requests.put("a1", request);
        // Two delegates answer the same alert id a1. The refusal on the first pass reaches the
        // callback and the grant on the second does not; each delegate finishes either way.
        for (int i = 0; i < 2; i++) {
            TTDelegateActivity delegate = Robolectric.buildActivity(TTDelegateActivity.class).get();
            ActionDispatcher answer = new ActionDispatcher(delegate, "a1");
            if (i == 0) answer.onResult("CAMERA"); else answer.onGranted();
            assertTrue(delegate.isFinishing());
        }
        assertEquals(List.of("refused CAMERA"), answers);

        DownloadTask task = new DownloadTask();
        task.key = "t1";
        task.controller = new ModelWrapper();
        // With kind 7 and a DownloadTask, a refusal shows the storage toast, sets status 1 for key
        // t1 in CommonUtils.taskStatus, and passes the refusal on as the second answer.
        new ActionDispatcher(7, callback, task).onResult("STORAGE");
        assertEquals("您已禁止使用存储权限，请授权后再下载", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) CommonUtils.taskStatus.get("t1"));
        assertEquals("refused STORAGE", answers.get(1));
    }

    @Test
    public void kind9ParsesAndCachesComplianceInfo() {
        // A one-element array the dispatcher writes its success flag into.
        boolean[] out = new boolean[1];
        ComplianceRequest request = new ComplianceRequest();
        request.creativeId = 99;
        // org.json accepts the single-quoted body; the parsed info is stored under creativeId 99
        // and the flag is set.
        new ActionDispatcher(9, out, request).onResult("{'package':{'app_name':'Demo','version_name':'1.2','developer_name':"
                + "'Dev','policy_url':'https://p','permissions':[{'permission_name':'CAMERA','permission_desc':'photos'}]}}");
        ComplianceInfo info = ComplianceInfoStore.cache.get(99L);
        assertTrue(out[0]);
        assertEquals("Demo 1.2 Dev https://p CAMERA photos", info.appName + " " + info.versionName + " " + info.developerName
                + " " + info.policyUrl + " " + info.permissions.get(0).first + " " + info.permissions.get(0).second);
        request.adId = 5;
        // With adId set to 5 the info goes under 5 instead, although creativeId is still 99.
        new ActionDispatcher(9, out, request).onResult("{'package':{'app_name':'Five'}}");
        assertEquals("Five", ComplianceInfoStore.cache.get(5L).appName);
        events();
        // The flag is reset to true before each call, so a false shows that this call cleared it.
        for (String body : new String[]{"{}", "", "{'package':{'permissions':[1]}}"}) {
            out[0] = true;
            new ActionDispatcher(9, out, request).onResult(body);
            assertFalse(body, out[0]);
        }
        out[0] = true;
        new ActionDispatcher(9, out, request).onError(new Exception("offline"));
        assertFalse(out[0]);
        String events = events();
        // Of the logged failures, exactly three carry error_code 7 and at least one carries 2.
        assertEquals(3, events.split("\"error_code\":7").length - 1);
        assertTrue(events.contains("\"error_code\":2"));
    }

    @Test
    public void storeRedirectsFollowTheLinkElseOpenTheStorePage() throws Exception {
        MarketRequest request = new MarketRequest();
        request.context = app;
        request.packageName = "com.demo";
        request.wrapper = new ModelWrapper();
        request.wrapper.model = model;
        // Kind 10 takes the URL from the HTML's hidden input and starts an activity with its
        // trailing 12345 as store_app_id.
        new ActionDispatcher(10, new JSONObject(), request)
                .onResult("<html>\n<input value=\"https://store.example/app/12345\" type=\"hidden\">\n</html>");
        assertEquals("12345", started().getStringExtra("store_app_id"));
        String link = "market://details?id=com.demo&from=ad";
        JSONObject extra = new JSONObject();
        // Kind 0 decodes field a from URL-safe base64 into the market link, opens it, and marks
        // the extra with type 5; the empty events() that follows shows this path logs nothing.
        new ActionDispatcher(0, extra, request).onResult("{'a':'" + Base64.encodeToString(link.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + "'}");
        assertEquals(Uri.parse(link), started().getData());
        assertEquals(5, extra.getInt("ttdownloader_type"));
        assertEquals("", events());

        new ActionDispatcher(10, new JSONObject(), request).onResult("<html></html>");
        new ActionDispatcher(10, new JSONObject(), request).onError(new Exception("offline"));
        new ActionDispatcher(0, new JSONObject(), request).onResult("{}");
        new ActionDispatcher(0, new JSONObject(), request).onResult("not json");
        new ActionDispatcher(0, new JSONObject(), request).onError(null);
        // The five failures log error codes 10 and 11, both with type 9, and codes 5, 6 and 7.
        String events = events();
        for (String codes : new String[]{"_code\":10,\"ttdownloader_type\":9", "_code\":11,\"ttdownloader_type\":9",
                "_code\":5,", "_code\":6,", "_code\":7,"}) {
            assertTrue(codes, events.contains(codes));
        }
        // The failed attempts fall back to the store page of packageName alone, without the link's
        // from parameter.
        assertEquals("market://details?id=com.demo", started().getDataString());
    }

    @Test
    public void foregroundOffersTheAppLinkDialog() throws Exception {
        model.appLinkState = 4;
        // With appLinkState 4 but neither dialog switch set, nothing is started.
        new ActionDispatcher(2, model, "fg").z(true);
        assertNull(started());
        z_2.global.put("app_link_opt", 1).put("app_link_opt_dialog_switch", 1);
        for (String button : new String[]{"positive", "negative", "cancel"}) {
            new ActionDispatcher(2, model, "fg").z(button.equals("positive"));
            TTDelegateActivity delegate = Robolectric.buildActivity(TTDelegateActivity.class, started()).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("是否打开应用？", shadowOf(dialog).getMessage());
            // Drains what showing the dialog logged, so the checks below see only the button's
            // events.
            events();
            if (button.equals("cancel")) {
                dialog.cancel();
            } else {
                dialog.getButton(button.equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            }
            // Runs work the click posted to the main looper before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(button, delegate.isFinishing());
            String events = events();
            if (button.equals("positive")) {
                // The app link has no taker, so the app opens by its package.
                assertEquals("com.demo.Main", started().getComponent().getClassName());
                assertTrue(events.contains("applink_click") && events.contains("applink_open_fail")
                        && events.contains("applink_open_success") && events.contains("\"open_source\":\"dialog_by_package\""));
            } else {
                // Only the negative button logs market_openapp_cancel; cancelling the dialog does
                // not.
                assertEquals(button.equals("negative"), events.contains("market_openapp_cancel"));
            }
        }
    }

    @Test
    public void delayedInstallStartsTheStoredIntentOnce() throws Exception {
        dl info = new dl();
        info.id = 4242;
        info.rg().put("intent", new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.demo")));
        // The model of the download comes from the SDK's cached download events.
        app.getSharedPreferences("sp_ad_download_event", 0).edit().putString("4242", "{'model_id':7}").commit();
        JSONObject[] extras = {new JSONObject(), new JSONObject(), new JSONObject()};
        // Only the last of the three calls passes true. The first two add backup 1 and 2 to their
        // extras, and the last leaves its extra empty.
        for (int i = 0; i < 3; i++) new ActionDispatcher(0, info, extras[i]).z(i == 2);
        assertNotNull(started());
        // The second null proves that the three calls started exactly one activity.
        assertNull(started());
        assertEquals("[{\"backup\":1},{\"backup\":2},{}]", Arrays.toString(extras).replace(" ", ""));
        String events = events();
        assertEquals(2, events.split("installer_delay_failed").length - 1);
        assertTrue(events.contains("installer_delay_success"));
    }
}
