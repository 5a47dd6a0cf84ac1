/*
 * Holds one untyped delegate whose real type depends on the constructor used, and each method
 * casts it to what it needs. z forwards downloader events to a DownloadDispatcher's callback, and
 * writeLine prints through a PrintWriter. A static helper reports a MIUI market compliance error
 * with its fail code.
 */
package app.download;

import android.content.Context;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.a.pf;
import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.gc.z_2;

import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.downloader.DownloadDispatcher;
import app.env.DownloadEnvironment;
import app.listener.DownloadCallback;
import app.event.EventReporter;
import app.model.DownloadModel;

public final class DownloadEventRelay implements pf {
    public static volatile DownloadEventRelay instance;
    /**
     * Must be a DownloadDispatcher for z and a PrintWriter for writeLine, or the cast throws
     * ClassCastException.
     */
    public final Object delegate;

    public DownloadEventRelay(Object downloadRouter) {
        this.delegate = downloadRouter;
    }

    public DownloadEventRelay() {
        this.delegate = new AtomicInteger(0);
    }

    public DownloadEventRelay(Context context) {
        this.delegate = new DownloadEnvironment(context);
    }

    public static void reportMiuiMarketError(int failCode, DownloadModel model) {
        JSONObject extJson = new JSONObject();
        try {
            extJson.putOpt("download_miui_market_fail_code", failCode);
        } catch (Exception e) {
            wp.z(e);
        }
        // The event is still sent if putOpt failed, then with an empty ext object.
        EventReporter.sendEvent("get_miui_market_compliance_error", extJson, model);
    }

    public void writeLine(Object line) {
        ((PrintWriter) this.delegate).println(line);
    }

    @Override
    public void z(dl task, z_2 event, int eventType) {
        DownloadCallback downloadEventCallback = ((DownloadDispatcher) this.delegate).callback;
        if (downloadEventCallback != null) {
            downloadEventCallback.onDownloadEvent(task, event, eventType);
        }
    }
}
