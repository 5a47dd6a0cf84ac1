/*
 * Follows a fresh install from zhiyastartpage through the consent dialog and zhiyakaipage to
 * MainActivity, covering the paths where the user refuses or the SDK fails. next drains the main
 * looper and returns the class a page last started, consuming that record. Consent state is kept
 * in AppPrefs under "FIRST_START" and "guan", and clearing AppPrefs.instance before each test
 * starts from empty values. The failure paths are driven by calling SplashInitCallback and
 * SplashAdCallback directly.
 */
package com.fennofen.zhizhushou.zhichuanshan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.fennofen.zhizhushou.zhiyamine.zhiyayinsipage;
import com.yinghuoshanshan.myutil.common.wode_xieyiactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import ads.PolicyLinkSpan;
import ads.SplashAdCallback;
import ads.SplashInitCallback;
import app.storage.AppPrefs;

/** Start and consent, then the splash: every path ends on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final String HOME = "com.fennofen.zhizhushou.MainActivity";

    @Before
    public void freshInstall() {
        AppPrefs.instance = null;
    }

    static String next(Activity page) {
        shadowOf(getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentOnceAndAgreeLeadsToTheSplash() {
        zhiyastartpage start = Robolectric.buildActivity(zhiyastartpage.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The message text must use LinkMovementMethod for taps to reach its PolicyLinkSpan links.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // The links come back in text order: the first opens wode_xieyiactivity and the second
        // opens zhiyayinsipage.
        PolicyLinkSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), PolicyLinkSpan.class);
        SharedPreferences prefs = AppPrefs.getInstance(start).prefs;
        // Each link sets "guan" to true; removing the key between the two clicks shows that the
        // second link sets it on its own.
        links[0].onClick(message);
        assertEquals(wode_xieyiactivity.class.getName(), next(start));
        assertTrue(prefs.getBoolean("guan", false));
        prefs.edit().remove("guan").commit();
        links[1].onClick(message);
        assertEquals(zhiyayinsipage.class.getName(), next(start));
        assertTrue(prefs.getBoolean("guan", false));

        // Agreeing starts the splash page, finishes the start page and stores FIRST_START as
        // false.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(zhiyakaipage.class.getName(), next(start));
        assertTrue(start.isFinishing());
        assertFalse(prefs.getBoolean("FIRST_START", true));

        zhiyastartpage again = Robolectric.buildActivity(zhiyastartpage.class).setup().get();
        // Still one shown dialog, so the second start asks nothing and goes straight to the splash
        // page.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(zhiyakaipage.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitClosesTheAppAndAsksAgainNextTime() {
        zhiyastartpage start = Robolectric.buildActivity(zhiyastartpage.class).setup().get();
        // Exit finishes the page without starting another.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // FIRST_START is read with a default of true, so it passes whether the key is absent or
        // true, and the next launch asks again.
        assertTrue(AppPrefs.getInstance(start).prefs.getBoolean("FIRST_START", true));
    }

    @Test
    public void splashAdShowsAndItsTapLeadsHome() {
        zhiyakaipage splash = Robolectric.buildActivity(zhiyakaipage.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The ad in the container is a download ad; tapping it logs its download stages.
        splash.splashContainer.getChildAt(0).performClick();
        // A download ad: its stages are logged, the active stage only once.
        assertEquals(1, ShadowLog.getLogsForTag("log zhiyakaipage").stream()
                .filter(log -> log.msg.startsWith("onDownloadActive")).count());
        // The ad tap leads home and finishes the splash page.
        assertEquals(HOME, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void initAndLoadFailuresStillEndOnTheHomeScreen() {
        zhiyakaipage splash = Robolectric.buildActivity(zhiyakaipage.class).setup().get();
        // An SDK init failure sends the splash page to zhiyalogopage rather than straight home.
        new SplashInitCallback().fail(4000, "init failed");
        assertEquals(zhiyalogopage.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        zhiyalogopage logo = Robolectric.buildActivity(zhiyalogopage.class).setup().get();
        // The logo page moves on to home after one second of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HOME, next(logo));
        assertTrue(logo.isFinishing());

        zhiyakaipage failed = Robolectric.buildActivity(zhiyakaipage.class).setup().get();
        // A failed ad load, unlike a failed init, goes straight home.
        new SplashAdCallback(failed).onSplashLoadFail(new CSJAdError(40000, "no ad"));
        assertEquals(HOME, next(failed));
    }
}
