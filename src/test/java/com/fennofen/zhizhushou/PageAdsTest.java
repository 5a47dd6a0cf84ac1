/*
 * Covers the two ad slots of buguangsetpage: the banner placed in bottomMenu and the full-screen
 * ad shown when the page opens. open builds the page and drains the main looper so that ad work
 * posted during setup has run. logged searches Robolectric's captured log for a tag and a message
 * prefix. The banner test sets AdSdkConfig.initialized to false so that the page starts the SDK
 * itself. The full-screen test clears AppPrefs first so that the show count can be read from one.
 */
package com.fennofen.zhizhushou;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.fennofen.zhizhushou.zhibo.buguangsetpage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.AdSdkConfig;
import ads.BannerAdLoadListener;
import ads.BannerManager;
import app.storage.AppPrefs;

/** Banner in the bottomMenu, full-screen video for pages that call initPage(). */
@RunWith(RobolectricTestRunner.class)
public class PageAdsTest {

    static buguangsetpage open() {
        buguangsetpage page = Robolectric.buildActivity(buguangsetpage.class).setup().get();
        // Ad callbacks posted during setup run only when the looper is idled; before that, neither
        // the banner nor the dialog exists.
        shadowOf(getMainLooper()).idle();
        return page;
    }

    static boolean logged(String tag, String start) {
        // Matching a prefix lets the rest of each log message vary.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void bannerShowsInTheBottomMenuAndADislikeReasonRemovesIt() {
        // No splash page before: the page starts the SDK itself.
        AdSdkConfig.initialized = false;
        buguangsetpage page = open();
        assertTrue(logged("log TTAdManagerHolder", "initwioutkai TTAdSdk:success"));
        // The banner is the only child of bottomMenu.
        assertEquals(1, page.bottomMenu.getChildCount());
        ViewGroup banner = (ViewGroup) page.bottomMenu.getChildAt(0);
        // Tapping the first child of the ad view is reported in the log as onInstalled.
        banner.getChildAt(0).performClick();
        assertTrue(logged("log BannerActivity", "onInstalled"));

        // The second child opens the dislike dialog; choosing its first reason removes the banner
        // and shows a toast.
        banner.getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, page.bottomMenu.getChildCount());
        assertEquals("点击 不感兴趣", ShadowToast.getTextOfLatestToast());

        // A load that brings no ad leaves the slot empty.
        new BannerAdLoadListener(BannerManager.instance).onNativeExpressAdLoad(new ArrayList<>());
        // An empty ad list passed to the listener of BannerManager.instance adds no view.
        assertEquals(0, page.bottomMenu.getChildCount());
    }

    @Test
    public void fullScreenAdShowsOnceCachedAndEachShowIsCounted() {
        AppPrefs.instance = null;
        buguangsetpage page = open();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // One opening shows one full-screen ad and stores fulladcount as 1.
        assertEquals(1, AppPrefs.getInstance(page).prefs.getInt("fulladcount", 0));
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping the ad content and idling closes the dialog.
        assertFalse(ad.isShowing());
        assertTrue(logged("log InsertScreen", "onInstalled"));

        open();
        // Opening a second page raises the stored count to 2.
        assertEquals(2, AppPrefs.getInstance(page).prefs.getInt("fulladcount", 0));
    }
}
