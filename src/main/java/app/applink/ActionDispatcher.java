/*
 * Serves as one callback object for several download and app-link flows, and the int kind decides
 * how primary and secondary are read. Kind 8 holds two concurrent URL maps, one for APK names and
 * one for file keys. Kind 1 holds a map and an AccessHelper for building object constructors. Kind
 * 4 holds a weakly held activity and an alert id, and the other kinds hold market, compliance,
 * permission or launch request objects. Each callback casts primary and secondary to the types its
 * kind expects, so a dispatcher must be built with the constructor and kind that match the
 * callback later called on it. Market lookups end by handing the resolved value on or by opening a
 * market details page for the package, and then report a result code through JsonHelper.
 */
package app.applink;

import app.access.AccessHelper;

import app.adspec.AdDownloadSpec;

import app.api.HttpCallback;
import app.api.PermissionCallback;

import app.callback.HeaderCallback;

import app.common.CommonUtils;

import app.compliance.ComplianceEventReporter;
import app.compliance.ComplianceInfoStore;
import app.compliance.ComplianceRequest;
import app.compliance.IconLoaderHolder;

import app.data.ComplianceInfo;
import app.data.ModelManager;
import app.data.ModelWrapper;
import app.data.OpenResult;

import app.deeplink.DownloadTask;
import app.deeplink.LaunchParams;
import app.deeplink.PermissionRequest;
import app.deeplink.AdSdkContext;

import app.download.DownloadSpec;

import util.ListProvider;

import app.install.ConstructorInvoker;
import app.install.DownloadState;
import app.install.InstallFinishHandler;

import app.model.DownloadModel;

import app.net.NetHelper;

import app.popup.DialogCallback;

import app.prompt.AppLinkDialogManager;

import app.reflect.EventListener;
import app.reflect.FailingAllocator;
import app.reflect.InputStreamAllocator;
import app.reflect.InstanceAllocator;
import app.reflect.StreamClassAllocator;
import app.reflect.UnsafeConstructor;
import app.reflect.UnsafeInstanceAllocator;

import app.store.MarketRequest;
import app.store.PendingRequests;
import app.util.JsonHelper;

import app.text.MessageFormat;

import ui.DialogBuilderWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.sdk.component.utils.wp;
import com.google.gson.reflect.TypeToken;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.fo.kb;
import com.ss.android.socialbase.downloader.i.z_2;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose callback; {@code kind} selects what each callback does with {@code primary} and {@code secondary}.
 */
public final class ActionDispatcher implements HeaderCallback, PermissionCallback, DialogCallback, kb, HttpCallback {

    /**
     * Shared kind 8 instance, created lazily by getInstance; volatile so the double-checked lock
     * in getInstance publishes a fully built object.
     */
    public static volatile ActionDispatcher instance;
    /**
     * Fixed at construction and read by every switch in the callbacks; kinds not listed in a
     * switch fall to that switch's default branch.
     */
    public final int kind;
    /**
     * Its role depends on kind: the APK-name map for kind 8, the parameter map for kind 1, a weak
     * activity reference for kind 4, a one-element boolean result slot for kind 9, a JSON extra
     * object for market requests, or a downstream callback.
     */
    public Object primary;

    /**
     * Its role depends on kind: the file-key map for kind 8, the AccessHelper for kind 1, the
     * alert id for kind 4, or the request, task or state object that the callback reads from.
     */
    public Object secondary;

    /**
     * Builds the kind 8 dispatcher at most once; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (ActionDispatcher.class) {
                if (instance == null) {
                    instance = new ActionDispatcher(8);
                }
            }
        }
        return instance;
    }

    /**
     * General constructor for kinds whose fields need no setup; the caller supplies both objects.
     */
    public ActionDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the general constructor with the arguments in another order; the boolean is not
     * read.
     */
    public ActionDispatcher(Object secondary, Object primary, int kind, boolean ignored) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Only kind 8 gets its fields filled here, with two empty concurrent maps used by the URL
     * cache methods; any other kind leaves both fields null.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.primary = new ConcurrentHashMap();
                this.secondary = new ConcurrentHashMap();
                return;
            default:
                return;
        }
    }

    /**
     * Keeps the activity through a WeakReference so a pending dispatcher does not keep it from
     * being collected; the callbacks later finish whatever activity the reference still yields.
     */
    public ActionDispatcher(TTDelegateActivity activity, String alert_id) {
        this.kind = 4;
        this.secondary = alert_id;
        this.primary = new WeakReference<>(activity);
    }

    /**
     * Kind 1 pairs the given map, which createConstructor and toString read, with the shared
     * AccessHelper that opens up non-public constructors.
     */
    public ActionDispatcher(Map eventParams) {
        this.kind = 1;
        this.secondary = AccessHelper.instance;
        this.primary = eventParams;
    }

    /**
     * Records the URL in the kind 8 APK-name map and returns its last path segment, but only for
     * https URLs whose last segment ends in ".apk"; for example, an https URL ending in
     * "/files/game.apk" yields "game.apk". Any other scheme or name returns null. Any exception,
     * such as from a URL with no path segments, is logged and also gives null.
     */
    public String cacheApkName(String url) {
        try {
            Uri parse = Uri.parse(url);
            String scheme = parse.getScheme();
            String lastPathSegment = parse.getLastPathSegment();
            if (TextUtils.equals("https", scheme) && lastPathSegment.endsWith(".apk")) {
                ((ConcurrentHashMap) this.primary).put(url, lastPathSegment);
                return lastPathSegment;
            }
        } catch (Exception e) {
            wp.z(e);
        }
        return null;
    }

    /**
     * Chooses how to create instances of the token's type. It first looks for a declared
     * no-argument constructor, then a factory for known collection and map interfaces, and last an
     * allocator that makes the object without running any constructor.
     */
    public EventListener createConstructor(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map map = (Map) this.primary;
        com.bytedance.sdk.component.widget.recycler.b_2.p(map.get(type));
        com.bytedance.sdk.component.widget.recycler.b_2.p(map.get(rawType));
        ConstructorInvoker invoker = null;
        try {
            // When the constructor is not accessible, the AccessHelper opens it so classes with
            // hidden no-argument constructors can still be built. A missing constructor is not an
            // error; the catch just moves on to the fallbacks.
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
            if (!declaredConstructor.isAccessible()) {
                AccessHelper accessHelper = (AccessHelper) this.secondary;
                accessHelper.makeAccessible(declaredConstructor);
            }
            invoker = new ConstructorInvoker(1, declaredConstructor);
        } catch (NoSuchMethodException e) {
        }
        if (invoker != null) {
            return invoker;
        }
        EventListener s;
        // Subtypes are tested before their supertypes: SortedSet before Set, and
        // ConcurrentNavigableMap before ConcurrentMap. A sorted or navigable type also passes the
        // broader check and would otherwise get the wrong factory.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                s = new InstallFinishHandler(5);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                s = new DialogBuilderWrapper(type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                s = new InstallFinishHandler(6);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                s = new InstallFinishHandler(7);
            } else {
                s = new InstallFinishHandler(8);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                s = new InstallFinishHandler(9);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                s = new InstallFinishHandler(1);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                s = new InstallFinishHandler(2);
            } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                s = new InstallFinishHandler(4);
            } else {
                s = new InstallFinishHandler(3);
            }
        } else {
            // Types that are neither collections nor maps get no factory here and fall through to
            // allocation without a constructor.
            s = null;
        }
        if (s != null) {
            return s;
        }
        UnsafeConstructor unsafeConstructor = new UnsafeConstructor();
        unsafeConstructor.rawType = rawType;
        unsafeConstructor.type = type;
        // Allocates instances without a constructor: sun.misc.Unsafe first, then the
        // ObjectStreamClass and ObjectInputStream hooks, else an allocator that cannot create instances.
        InstanceAllocator allocator;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            Method method = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeInstanceAllocator(unsafe, method);
        } catch (Exception e) {
            try {
                Class[] idParams = {Class.class};
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", idParams);
                getConstructorId.setAccessible(true);
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Class[] newInstanceParams = {Class.class, int.class};
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", newInstanceParams);
                newInstance.setAccessible(true);
                allocator = new StreamClassAllocator(constructorId, newInstance);
            } catch (Exception e2) {
                try {
                    // Reached when the ObjectStreamClass methods also fail; every step's exception
                    // is caught, so the chain ends in an allocator instead of throwing.
                    Class[] newInstanceParams = {Class.class, Class.class};
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", newInstanceParams);
                    newInstance.setAccessible(true);
                    allocator = new InputStreamAllocator(newInstance);
                } catch (Exception e3) {
                    allocator = new FailingAllocator();
                }
            }
        }
        unsafeConstructor.allocator = allocator;
        return unsafeConstructor;
    }

    /**
     * Returns the file key cached for a URL, or null for an empty URL or one that createFileKey
     * never stored. When another cached URL shares the same APK name, that URL's key is returned
     * and copied under this URL, so different links to one APK file resolve to one key. The
     * matched entry can also be this URL's own, which cacheApkName has just recorded.
     */
    public String lookupCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ConcurrentHashMap downloadCache = (ConcurrentHashMap) this.secondary;
        if (downloadCache.isEmpty() || !downloadCache.containsKey(url)) {
            return null;
        }
        // Besides computing the name, this call records the URL in the APK-name map before the
        // search below runs.
        String apkName = cacheApkName(url);
        ConcurrentHashMap keyCache = (ConcurrentHashMap) this.primary;
        if (keyCache.containsValue(apkName)) {
            for (Map.Entry entry : (Set<Map.Entry>) keyCache.entrySet()) {
                if (TextUtils.equals((CharSequence) entry.getValue(), apkName)) {
                    Object value = entry.getKey();
                    String fileKey = (String) downloadCache.get(value);
                    downloadCache.put(url, fileKey);
                    if (!keyCache.containsKey(url)) {
                        keyCache.put(url, apkName);
                    }
                    return fileKey;
                }
            }
        }
        // Reached when no cached entry shares the APK name.
        return (String) downloadCache.get(url);
    }

    /**
     * Derives the file key by passing m_2.gc a builder started by MessageFormat.newBuilder from
     * the APK name, with the model id appended. The key is stored under the download URL so
     * lookupCache can find it. The method returns null when the URL is not an https link to an
     * .apk file.
     */
    public String createFileKey(DownloadSpec downloadSpec) {
        AdDownloadSpec downloadInfo = (AdDownloadSpec) downloadSpec;
        String apkName = cacheApkName(downloadInfo.downloadUrl);
        if (apkName == null || TextUtils.isEmpty(apkName)) {
            return null;
        }
        StringBuilder sb = MessageFormat.newBuilder(apkName);
        sb.append(downloadInfo.modelId);
        String fileKey = com.ss.android.socialbase.downloader.pf.m_2.gc(sb.toString());
        ((ConcurrentHashMap) this.secondary).put(downloadInfo.downloadUrl, fileKey);
        return fileKey;
    }

    /**
     * The body runs once per DownloadState: the handled flag is set before any header is read, so
     * later header callbacks for the same state return at once.
     */
    @Override
    public final void onHeadersReceived(Map webHeaders) {
        DownloadState state = (DownloadState) this.secondary;
        if (state.handled.get()) {
            return;
        }
        state.handled.set(true);
        // Stays 0 when the headers are null or empty, have no content-length entry, or hold a
        // value that fails to parse. The name match ignores case, so "Content-Length" also counts.
        long contentLength = 0;
        if (webHeaders != null && webHeaders.size() != 0) {
            try {
                Iterator it = webHeaders.entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if ("content-length".equalsIgnoreCase(key)) {
                            contentLength = Long.parseLong(value);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                wp.z(e);
            }
        }
        if (contentLength > 0) {
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt("apk_size", contentLength);
                extra.putOpt("available_space", JsonHelper.getAvailableSpace());
            } catch (JSONException e2) {
                wp.z(e2);
            }
        }
        // The length, which is 0 when it could not be found, is passed on with the launch type,
        // link info, time and callback stored in the LaunchParams.
        final LaunchParams launchParams = (LaunchParams) this.primary;
        launchParams.adInfo.onApkSizeResolved(launchParams.type, contentLength, launchParams.linkInfo, launchParams.time, launchParams.callback);
    }

    /**
     * Kind 4 forwards the grant to the pending request registered under the alert id, then
     * finishes the helper activity; every other kind forwards it to the PermissionCallback held in
     * primary.
     */
    @Override
    public void onGranted() {
        switch (this.kind) {
            case 4:
                String alert_id = (String) this.secondary;
                if (!TextUtils.isEmpty(alert_id)) {
                    PermissionRequest permissionRequest = null;
                    if (!TextUtils.isEmpty(alert_id)) {
                        // The request is removed rather than read, so a second callback for the
                        // same alert id finds nothing and forwards no grant.
                        permissionRequest = (PermissionRequest) PendingRequests.requests.remove(alert_id);
                    }
                    if (permissionRequest != null) {
                        PermissionCallback callback = permissionRequest.callback;
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }
                }
                // The activity is finished whether or not a pending request was found.
                ListProvider.finishActivity((Activity) ((WeakReference) this.primary).get());
                return;
            default:
                ((PermissionCallback) this.primary).onGranted();
                return;
        }
    }

    /**
     * What the text result means depends on kind. Kind 4 forwards a permission result and kind 7
     * handles a refused storage permission. Kind 9 parses a compliance response and kind 10
     * scrapes a market page for a link. All remaining kinds decode an encoded market response.
     */
    @Override
    public void onResult(String str) {
        switch (this.kind) {
            case 4:
                String alert_id = (String) this.secondary;
                if (!TextUtils.isEmpty(alert_id)) {
                    PermissionRequest permissionRequest = null;
                    if (!TextUtils.isEmpty(alert_id)) {
                        permissionRequest = (PermissionRequest) PendingRequests.requests.remove(alert_id);
                    }
                    if (permissionRequest != null) {
                        PermissionCallback callback = permissionRequest.callback;
                        if (callback != null) {
                            callback.onResult(str);
                        }
                    }
                }
                ListProvider.finishActivity((Activity) ((WeakReference) this.primary).get());
                return;
            case 7:
                // Shows the fixed message written on this line, sets the task's status to 1, and
                // passes the result on to the callback in primary.
                AdSdkContext.getUiProvider().showToast(1, AdSdkContext.getContext(), ((DownloadTask) this.secondary).controller.downloadSpec, "\u60a8\u5df2\u7981\u6b62\u4f7f\u7528\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u6388\u6743\u540e\u518d\u4e0b\u8f7d", null, 1);
                CommonUtils.notifyStatus(((DownloadTask) this.secondary).key, 1, null);
                ((PermissionCallback) this.primary).onResult(str);
                return;
            case 9: {
                ComplianceRequest complianceRequest = (ComplianceRequest) this.secondary;
                long adId = complianceRequest.adId;
                long creativeId = complianceRequest.creativeId;
                // Written back into the caller's one-element array in primary at the end. It is
                // true only when the package object was found and parsed without an exception.
                boolean parsed = true;
                try {
                    JSONObject packageJson = new JSONObject(str).optJSONObject("package");
                    // A missing or empty "package" object reports event 7 for the creative and
                    // counts as a failed parse, as does any exception below.
                    if (packageJson == null || packageJson.length() == 0) {
                        ComplianceEventReporter.report(7, creativeId);
                        parsed = false;
                    } else {
                        ComplianceInfo info = new ComplianceInfo();
                        info.adId = adId;
                        info.creativeId = creativeId;
                        info.iconUrl = packageJson.optString("icon_url");
                        info.appName = packageJson.optString("app_name");
                        packageJson.optString("package_name");
                        info.versionName = packageJson.optString("version_name");
                        info.developerName = packageJson.optString("developer_name");
                        info.policyUrl = packageJson.optString("policy_url");
                        JSONArray permissions = packageJson.optJSONArray("permissions");
                        // Each permission element becomes a pair of its name and description. An
                        // element that is not a JSON object throws, and the whole parse fails.
                        if (permissions != null) {
                            for (int i = 0; i < permissions.length(); i++) {
                                JSONObject permission = (JSONObject) permissions.get(i);
                                info.permissions.add(new Pair(permission.optString("permission_name"),
                                        permission.optString("permission_desc")));
                            }
                        }
                        // Cached under the ad id, or under the creative id when there is no ad id
                        ComplianceInfoStore.cache.put(info.adId <= 0L ? info.creativeId : info.adId, info);
                        // The icon preload uses the same key as the cache: the ad id when it is
                        // positive, else the creative id.
                        IconLoaderHolder.instance.preload(info.adId > 0L ? info.adId : info.creativeId, creativeId, info.iconUrl);
                    }
                } catch (Exception e) {
                    InstallFinishHandler.reportThrowable(true, e, "AdLpComplianceManager parseResponse");
                    ComplianceEventReporter.report(7, creativeId);
                    parsed = false;
                }
                ((boolean[]) this.primary)[0] = parsed;
                return;
            }
            case 10: {
                boolean empty = TextUtils.isEmpty(str);
                MarketRequest marketRequest = (MarketRequest) this.secondary;
                if (!empty) {
                    // The pattern is greedy, so it spans from the first "<input" to the last ">"
                    // followed by a line break and may cover several lines, which are split apart
                    // below.
                    Matcher matcher = Pattern.compile("<input[\\s\\S]*>\\n").matcher(str);
                    String inputs;
                    if (matcher.find()) {
                        inputs = matcher.group();
                    } else {
                        inputs = "";
                    }
                    // Link taken from the value attribute of the first input line that has one
                    String link = null;
                    if (inputs.length() > 0) {
                        search:
                        for (String line : inputs.split("\\n")) {
                            if (line.startsWith("<input")) {
                                for (String attribute : line.split("\\s")) {
                                    if (attribute.startsWith("value")) {
                                        // Drops the seven characters of value=" and the closing
                                        // quote; for example, the attribute value="abc" gives abc.
                                        link = attribute.substring(7, attribute.length() - 1);
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(link)) {
                        // An empty path leaves lastSegment null, and the method then falls through
                        // to the plain market fallback below.
                        List<String> pathSegments = Uri.parse(link).getPathSegments();
                        String lastSegment = null;
                        if (pathSegments.size() > 0) {
                            lastSegment = (String) MessageFormat.getFromEnd(pathSegments, 1);
                        }
                        if (!TextUtils.isEmpty(lastSegment)) {
                            Context context = marketRequest.context;
                            ModelWrapper wrapper = marketRequest.wrapper;
                            String packageName = marketRequest.packageName;
                            JSONObject extra = new JSONObject();
                            try {
                                TTDelegateActivity.b(wrapper.model, packageName, lastSegment);
                                return;
                            } catch (Exception e) {
                                NetHelper.handleMarketResult(JsonHelper.openMarket(context, Uri.parse("market://details?id=" + packageName)), wrapper, true);
                                JsonHelper.reportMarketResult(wrapper, extra, 12, 9, MessageFormat.concat("market://details?id=", packageName));
                                return;
                            }
                        }
                    }
                }
                // Reached for an empty response, for a page with no input line carrying a value,
                // or for a link with no usable path segment. The market page is opened and code 10
                // is reported with the extra object from primary.
                NetHelper.handleMarketResult(JsonHelper.openMarket(marketRequest.context, Uri.parse("market://details?id=" + marketRequest.packageName)), marketRequest.wrapper, true);
                ModelWrapper wrapper = marketRequest.wrapper;
                String marketUrl = "market://details?id=" + marketRequest.packageName;
                JsonHelper.reportMarketResult(wrapper, (JSONObject) this.primary, 10, 9, marketUrl);
                return;
            }
            default: {
                MarketRequest marketRequest = (MarketRequest) this.secondary;
                Context context = marketRequest.context;
                String packageName = marketRequest.packageName;
                ModelWrapper wrapper = marketRequest.wrapper;
                JSONObject extra = (JSONObject) this.primary;
                // Set before any outcome, so every report from this branch carries type 5.
                JsonHelper.putSafe(extra, "ttdownloader_type", 5);
                try {
                    String encoded = new JSONObject(str).optString("a");
                    String decoded = null;
                    if (!TextUtils.isEmpty(encoded)) {
                        // The "a" field goes through m_2.z before Base64 decoding. Any failure
                        // here, including malformed JSON, lands in the catch and reports code 6.
                        byte[] bytes = Base64.decode(com.ss.android.socialbase.downloader.pf.m_2.z(encoded), Base64.DEFAULT);
                        decoded = new String(bytes);
                    }
                    // An empty decoded string falls back to the market page and reports code 5.
                    if (!TextUtils.isEmpty(decoded)) {
                        TTDelegateActivity.g(packageName, wrapper.model, decoded, extra);
                    } else {
                        NetHelper.handleMarketResult(JsonHelper.openMarket(context, Uri.parse("market://details?id=" + packageName)), wrapper, true);
                        JsonHelper.reportMarketResult(wrapper, extra, 5, 5, "market://details?id=" + packageName);
                    }
                } catch (Exception e) {
                    NetHelper.handleMarketResult(JsonHelper.openMarket(context, Uri.parse("market://details?id=" + packageName)), wrapper, true);
                    JsonHelper.reportMarketResult(wrapper, extra, 6, 5, MessageFormat.concat("market://details?id=", packageName));
                }
                return;
            }
        }
    }

    /**
     * Cancelling the dialog just finishes the activity held in secondary; no event is reported.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ListProvider.finishActivity((TTDelegateActivity) this.secondary);
    }

    /**
     * Reports the cancel event for the model in primary and dismisses the dialog only while the
     * activity is alive. The activity is then finished in either case.
     */
    @Override
    public final void onNegativeClick(DialogInterface dialogInterface) {
        CommonUtils.reportEvent(null, "market_openapp_cancel", null, (DownloadModel) this.primary);
        TTDelegateActivity activity = (TTDelegateActivity) this.secondary;
        if (activity != null && !activity.isFinishing()) {
            dialogInterface.dismiss();
        }
        ListProvider.finishActivity(activity);
    }

    /**
     * Reports the click, then tries to open the app by its open URL and, when that gives type 2,
     * by package name. The final result type picks which event is reported. The dialog is
     * dismissed and the activity finished even when primary holds no model.
     */
    @Override
    public void onPositiveClick(DialogInterface dialogInterface) {
        String openUrl;
        OpenResult result;
        DownloadModel adInfo = (DownloadModel) this.primary;
        if (adInfo != null) {
            // The model's open URL is used only when the "app_link_opt" setting equals 1;
            // otherwise null is passed to resolveAppLink.
            if (z_2.dl().g("app_link_opt") == 1) {
                openUrl = adInfo.openUrl;
            } else {
                openUrl = null;
            }
            JSONObject extra = new JSONObject();
            JsonHelper.putModelInfo(extra, adInfo);
            JsonHelper.putSafe(extra, "applink_source", "dialog_click_by_sdk");
            CommonUtils.reportEvent(null, "applink_click", extra, adInfo);
            OpenResult urlResult = JsonHelper.resolveAppLink(openUrl, adInfo);
            if (urlResult.getType() == 2) {
                // A URL failure is reported only when a URL was actually tried, so a null or empty
                // URL logs no failure before the package attempt.
                if (!TextUtils.isEmpty(openUrl)) {
                    NetHelper.onUrlOpenFailed("dialog_by_url", urlResult, extra, adInfo);
                }
                result = JsonHelper.resolvePackageLink(AdSdkContext.getContext(), adInfo.packageName, adInfo);
            } else {
                result = urlResult;
            }
            switch (result.getType()) {
                case 1:
                    NetHelper.onUrlOpened("dialog_by_url", extra, adInfo);
                    break;
                case 3:
                    NetHelper.onPackageOpened("dialog_by_package", extra, adInfo);
                    break;
                case 4:
                    NetHelper.onPackageOpenFailed("dialog_by_package", result, extra, adInfo);
                    break;
                default:
                    // Any type other than 1, 3 and 4, including a type 2 from the package attempt,
                    // is sent to the monitor as an unexpected case.
                    InstallFinishHandler.reportMonitorError("AppLinkClickDialog default");
                    break;
            }
        }
        Activity uiActivity = (TTDelegateActivity) this.secondary;
        // Dismissal is skipped when the activity is already finishing, but the finish call still
        // runs.
        if (uiActivity != null && !uiActivity.isFinishing()) {
            dialogInterface.dismiss();
        }
        ListProvider.finishActivity(uiActivity);
    }

    /**
     * Kind 9 reports event 2 and marks the compliance result false. Kind 10 and the other market
     * kinds open the market details page and store the error message, or the text "null" when
     * there is no throwable. They then report code 11 or 7.
     */
    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 9:
                ComplianceEventReporter.report(2, ((ComplianceRequest) this.secondary).creativeId);
                ((boolean[]) this.primary)[0] = false;
                return;
            case 10: {
                MarketRequest marketRequest = (MarketRequest) this.secondary;
                NetHelper.handleMarketResult(JsonHelper.openMarket(marketRequest.context, Uri.parse("market://details?id=" + marketRequest.packageName)), marketRequest.wrapper, true);
                String message = th != null ? th.getMessage() : "null";
                JSONObject extra = (JSONObject) this.primary;
                JsonHelper.putSafe(extra, "ttdownloader_message", message);
                JsonHelper.reportMarketResult(marketRequest.wrapper, extra, 11, 9, "market://details?id=" + marketRequest.packageName);
                return;
            }
            default: {
                MarketRequest fallbackRequest = (MarketRequest) this.secondary;
                NetHelper.handleMarketResult(JsonHelper.openMarket(fallbackRequest.context, Uri.parse("market://details?id=" + fallbackRequest.packageName)), fallbackRequest.wrapper, true);
                String message = th != null ? th.getMessage() : "null";
                JSONObject extra = (JSONObject) this.primary;
                JsonHelper.putSafe(extra, "ttdownloader_message", message);
                JsonHelper.reportMarketResult(fallbackRequest.wrapper, extra, 7, 5, "market://details?id=" + fallbackRequest.packageName);
                return;
            }
        }
    }

    /**
     * For kind 2, the flag decides how the app link for the alert id is tried and when the
     * app-link dialog is shown for a model in state 4. The default kind starts a stored intent
     * when the flag is false and reports whether the delayed install succeeded.
     */
    @Override
    public void z(boolean z) {
        switch (this.kind) {
            case 2:
                com.ss.android.socialbase.downloader.m.z_2.g("C", "appBackForeground->" + z);
                String alert_id = (String) this.secondary;
                DownloadModel adInfo = (DownloadModel) this.primary;
                if (z) {
                    // When the flag is true, the invoke is tried only if
                    // "app_link_opt_invoke_switch" is 1. The dialog then also needs a failed or
                    // skipped invoke, "app_link_opt_dialog_switch" equal to 1, and appLinkState 4.
                    // When the flag is false, the invoke is always tried and only state 4 gates
                    // the dialog.
                    if ((JsonHelper.settingsFor(adInfo).g("app_link_opt_invoke_switch") != 1 || !NetHelper.tryInvokeAppLink(alert_id, adInfo))
                            && JsonHelper.settingsFor(adInfo).g("app_link_opt_dialog_switch") == 1 && adInfo.appLinkState == 4) {
                        AppLinkDialogManager.showDialog(adInfo);
                        return;
                    }
                    return;
                } else if (!NetHelper.tryInvokeAppLink(alert_id, adInfo) && adInfo.appLinkState == 4) {
                    AppLinkDialogManager.showDialog(adInfo);
                    return;
                } else {
                    return;
                }
            default:
                JSONObject extra = (JSONObject) this.secondary;
                dl downloadInfo = (dl) this.primary;
                if (!z) {
                    // The stored intent is removed before it is started, so a later false callback
                    // on the same object does not start it again. "backup" records 1 when an
                    // intent was started and 2 when none was stored.
                    Intent intent = (Intent) downloadInfo.rg().get("intent");
                    if (intent != null) {
                        downloadInfo.rg().remove("intent");
                        ListProvider.startActivity(AdSdkContext.getContext(), intent);
                        JsonHelper.putSafe(extra, "backup", 1);
                    } else {
                        JsonHelper.putSafe(extra, "backup", 2);
                    }
                }
                // Without a matching model, no event is sent; only a monitor error is reported.
                DownloadModel modelAd = ModelManager.instance.findModel(downloadInfo);
                if (modelAd != null) {
                    String event_name = z ? "installer_delay_success" : "installer_delay_failed";
                    CommonUtils.reportAdEvent(event_name, extra, modelAd);
                } else {
                    InstallFinishHandler.reportMonitorError("ah nativeModel=null");
                }
                if (z) {
                    // Only a true flag calls prepare, and it does so after the event is reported.
                    AdSdkContext.prepare();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 1 returns its parameter map's text, so string conversion shows the map's contents; any
     * other kind uses the default Object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }
}
