/*
 * Drives several SDK helpers under Robolectric and checks what each one emits. The event relay
 * logs an AdEvent line, writes through a PrintWriter and forwards to a dispatcher callback only
 * once one is set. ANR logs are posted to a local HTTP server that stands in for the https
 * endpoint. The device id is polled on the main looper and cached in prefs, and outcome objects
 * give back their failure. Singletons such as AnrUploader.instance and AppPrefs.instance are
 * cleared before use, so each check starts from a freshly built instance.
 */
package app.crash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.zhizhushou.zhichuanshan.zhiyakaipage;
import com.ss.android.socialbase.downloader.e.dl;
import com.ss.android.socialbase.downloader.gc.z_2;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.common.*;
import app.device.AppServices;
import app.download.DownloadEventRelay;
import app.downloader.DownloadDispatcher;
import app.model.DownloadModel;
import app.storage.AppPrefs;

/** The SDK's event relay, ANR upload, device id and outcome helpers. */
@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void relaySendsEventsAndHandsThemOn() {
        DownloadModel model = new DownloadModel();
        model.modelId = 3;
        DownloadEventRelay.reportMiuiMarketError(4, model);
        assertTrue(ShadowLog.getLogsForTag("AdEvent").get(0).msg.contains("\"download_miui_market_fail_code\":4"));
        StringWriter out = new StringWriter();
        new DownloadEventRelay(new PrintWriter(out, true)).writeLine("line");
        assertEquals("line", out.toString().trim());
        DownloadDispatcher dispatcher = new DownloadDispatcher();
        DownloadEventRelay relay = new DownloadEventRelay(dispatcher);
        dl task = new dl();
        task.id = 1;
        // No callback is set yet, so this call adds nothing to got; the assertion below expects
        // exactly one entry, from the second call.
        relay.z(task, new z_2(), 5);
        List<Integer> got = new ArrayList<>();
        // Packs two values into one int so that a single list entry checks both: the expected 15
        // reads as t.e() = 1 and type = 5.
        dispatcher.callback = (t, event, type) -> got.add(t.e() * 10 + type);
        relay.z(task, new z_2(), 5);
        assertEquals(List.of(15), got);
    }

    @Test
    public void anrLogIsDeletedOnlyAfterASuccessfulPost() throws Exception {
        List<String> posted = new ArrayList<>();
        int[] status = {500};
        // Port 0 lets the OS choose a free port, which is read back below and used by the
        // redirecting stream handler.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            posted.add(new String(x.getRequestBody().readAllBytes()));
            x.sendResponseHeaders(status[0], -1);
            x.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        // https goes to this test's own server, never to the address in the code.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                // getFile keeps the path and query of the original https URL and only swaps
                // scheme, host and port.
                return new URL("http", "127.0.0.1", port, u.getFile()).openConnection();
            }
        });
        try {
            AppServices.context = app;
            AnrUploader.instance = null;
            File dir = new File(CommonUtils.getRootDir(app), "CrashLogJava");
            // An empty JSON object leaves the CrashLogJava directory uncreated, and its body is
            // not posted, since posted.get(1) below is the third upload.
            AnrUploader.getInstance().uploadAnrLog(new JSONObject());
            assertFalse(dir.exists());
            // While the server answers 500, the log survives as one file on disk.
            AnrUploader.getInstance().uploadAnrLog(new JSONObject().put("anr", "blocked"));
            assertEquals(1, dir.list().length);
            status[0] = 200;
            AnrUploader.getInstance().uploadAnrLog(new JSONObject().put("anr", "again"));
            // After a 200 the directory still holds a single file, so a successful upload leaves
            // no new file behind.
            assertEquals(1, dir.list().length);
            // Index 0 holds the "blocked" body. The sent body gains upload_scene "direct", but the
            // stored file checked next does not.
            assertEquals("{\"anr\":\"again\",\"upload_scene\":\"direct\"}", posted.get(1));
            assertFalse(new String(java.nio.file.Files.readAllBytes(dir.listFiles()[0].toPath())).contains("upload_scene"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void deviceIdIsPolledUntilOneComesThenCached() {
        AppPrefs.instance = null;
        // Launching the activity starts device-id polling; 15 simulated seconds give it time to
        // fetch and cache a real id.
        Robolectric.buildActivity(zhiyakaipage.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        AppPrefs prefs = AppPrefs.getInstance(app);
        String live = TTAdSdk.getAdManager().getDeviceId();
        // "0" stands for no id yet, so a cached value must be something else.
        assertNotEquals("0", live);
        assertEquals(live, prefs.prefs.getString("device_id", null));

        prefs.prefs.edit().clear().commit();
        String[] id = {"0"};
        // Restarts polling with a supplier the test controls through id[0].
        AppServices.start(app, () -> id[0]);
        shadowOf(getMainLooper()).idle();
        // With nothing cached and the supplier giving "0", the getter passes "0" through.
        assertEquals("0", prefs.getDeviceId());
        id[0] = "dev-42";
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(14));
        // At 14 simulated seconds nothing is cached yet; the next poll lands between 14 and 15
        // seconds after start.
        assertNull(prefs.prefs.getString("device_id", null));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        id[0] = "";
        // An empty live value falls back to the cached "dev-42".
        assertEquals("dev-42", prefs.getDeviceId());
        id[0] = "live";
        // A non-empty live value wins over the cache.
        assertEquals("live", prefs.getDeviceId());
    }

    @Test
    public void outcomesGiveTheirFailure() {
        IllegalStateException e = new IllegalStateException();
        assertSame(e, OutcomeBase.getFailure(new FailureBox(e)));
        // Plain values and null carry no failure, so both give null.
        assertNull(OutcomeBase.getFailure("value"));
        assertNull(OutcomeBase.getFailure(null));
        assertEquals("kotlin.Unit", UnitValue.INSTANCE.toString());
    }
}
