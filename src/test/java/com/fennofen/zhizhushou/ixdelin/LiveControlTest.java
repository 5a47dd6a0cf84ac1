/*
 * Checks the ixdelin live-control page in three ways. It checks the step and tally lists seeded on
 * first start, and that edits made there survive a reload and match the detail pages. It also
 * checks the buttons that start other pages, and the size and dislike handling of the express ad.
 * It reuses open, cell, text and drawn from DetailPagesTest and runs on a 360x640 dp xxhdpi
 * screen, so the ad height comes out as a known pixel count. Clearing AppPrefs.instance in the
 * middle of the first test makes the reopened pages read back the stored values.
 */
package com.fennofen.zhizhushou.ixdelin;

import static com.fennofen.zhizhushou.ixdelin.DetailPagesTest.cell;
import static com.fennofen.zhizhushou.ixdelin.DetailPagesTest.drawn;
import static com.fennofen.zhizhushou.ixdelin.DetailPagesTest.open;
import static com.fennofen.zhizhushou.ixdelin.DetailPagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.storage.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LiveControlTest {

    @Before
    public void freshInstall() {
        AppPrefs.instance = null;
    }

    static String opens(ixdelin page, int button) {
        page.findViewById(button).performClick();
        // Returns the class the click started; each call consumes one recorded start.
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartSeedsTheListsAndEditsAreKeptAndShownOnTheDetailPages() {
        ixdelin page = open(ixdelin.class);
        assertTrue(page.contentFrame.isShown());
        RecyclerView steps = page.buzhouRecycler, tallies = page.tongjiRecycler;
        // A first start seeds 8 steps and 6 tallies.
        assertEquals(8, steps.getAdapter().getItemCount());
        assertEquals("直播环境布置完成", text(steps, 0, R.id.kongjiantextview6));
        // Row 2 starts unchecked, drawn with rawyanshoukuang2.
        assertEquals(R.drawable.rawyanshoukuang2, drawn(steps, 2, R.id.kongjiantupian2));
        assertEquals(6, tallies.getAdapter().getItemCount());
        // Rows 0 and 2 are toggled to checked; row 1 is left alone, which is what the reload below
        // expects.
        cell(steps, 0, R.id.kongjiantupian2).performClick();
        cell(steps, 2, R.id.kongjiantupian2).performClick();
        // Row 0 is raised twice and reads 2 after the reload; row 1 is raised once, lowered twice
        // through kongjiantupian4, and reads 0.
        cell(tallies, 0, R.id.kongjiantupian3).performClick();
        cell(tallies, 0, R.id.kongjiantupian3).performClick();
        cell(tallies, 1, R.id.kongjiantupian3).performClick();
        cell(tallies, 1, R.id.kongjiantupian4).performClick();
        cell(tallies, 1, R.id.kongjiantupian4).performClick();

        assertEquals(zhiyabuzhouxiangpage.class.getName(), opens(page, R.id.kongjiantubiao2));
        assertEquals(zhiyatongjipage.class.getName(), opens(page, R.id.kongjiantubiao15));
        assertEquals(zhiyayinxiaoxiangqingpage.class.getName(), opens(page, R.id.kongjiantubiao18));
        // The bottom navigation buttons are compared by class name string.
        assertEquals("com.fennofen.zhizhushou.MainActivity", opens(page, R.id.dibudaohangtubiao2));
        assertEquals("com.fennofen.zhizhushou.zhiyamine.zhiyaminepage", opens(page, R.id.dibudaohangtubiao3));

        AppPrefs.instance = null;
        page = open(ixdelin.class);
        for (RecyclerView list : new RecyclerView[]{page.buzhouRecycler, open(zhiyabuzhouxiangpage.class).recycler}) {
            // The reopened page and the step detail page must show the same marks, so both read
            // the one stored list.
            assertEquals(R.drawable.rawyanshoukuang1, drawn(list, 0, R.id.kongjiantupian2));
            assertEquals(R.drawable.rawyanshoukuang2, drawn(list, 1, R.id.kongjiantupian2));
            assertEquals(R.drawable.rawyanshoukuang1, drawn(list, 2, R.id.kongjiantupian2));
        }
        for (RecyclerView list : new RecyclerView[]{page.tongjiRecycler, open(zhiyatongjipage.class).tongjiRecycler}) {
            assertEquals("2", text(list, 0, R.id.kongjiantextview4));
            assertEquals("0", text(list, 1, R.id.kongjiantextview4));
        }
    }

    @Test
    public void expressAdTakesItsHeightFromTheWidthAndADislikeHidesIt() {
        ViewGroup box = open(ixdelin.class).adContainer;
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the ad load, after which its container is shown.
        assertEquals(View.VISIBLE, box.getVisibility());
        // 360 dp / 2.4 = 150 dp, 450 px at density 3.
        assertEquals(450, box.getLayoutParams().height);

        ((ViewGroup) box.getChildAt(0)).getChildAt(1).performClick();
        // Choosing the first dislike reason hides the container and removes the ad view from it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(0, box.getChildCount());
    }
}
