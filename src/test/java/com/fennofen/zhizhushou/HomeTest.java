/*
 * Checks MainActivity with nothing stored, then with values saved by nextsetpage. It covers the
 * placeholder fields, the phrase list, tab switching and the page each button starts. It then
 * follows the minute countdown that home runs toward the saved time. The countdown part shifts
 * home.timestampMillis by hand and advances the main looper clock one second at a time to see each
 * refresh. Each test clears the AppPrefs singleton first, so a previous test's stored values are
 * not reused.
 */
package com.fennofen.zhizhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennofen.zhizhushou.ixdelin.ixdelin;
import com.fennofen.zhizhushou.zhibo.beijingpage;
import com.fennofen.zhizhushou.zhibo.buguangsetpage;
import com.fennofen.zhizhushou.zhibo.nextsetpage;
import com.fennofen.zhizhushou.zhibo.shouchisetpage;
import com.fennofen.zhizhushou.zhiyamine.zhiyaminepage;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.storage.AppPrefs;
import data.ListProvider;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshPrefs() {
        // Clearing the static instance keeps a previous test's AppPrefs from being reused by this
        // test's pages.
        AppPrefs.instance = null;
    }

    @Test
    public void homeWithNothingSavedSwitchesTabsAndOpensEachPage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing saved, the time, host and duration fields all show "无", and the count shows
        // 0.
        assertEquals("无", home.timeView.getText().toString());
        assertEquals("无", home.zhiyaBoostView.getText().toString());
        assertEquals("无", home.fenEditorView.getText().toString());
        assertEquals("0", home.countView.getText().toString());
        // The comparison uses equals, so the adapter must hold the default phrases in the same
        // order.
        assertEquals(ListProvider.defaultPhrases(), home.adapter.items);

        home.tabAfterSales.performClick();
        // Idling lets the RecyclerView lay out the after-sales items so its first child can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, home.adapter.items.size());
        assertTrue(((TextView) home.recyclerView.getChildAt(0)).getText().toString().startsWith("亲，收到商品后"));
        int brand = ContextCompat.getColor(home, R.color.primaryBrand);
        // Exactly the selected tab must be in the brand colour and bold; every other tab must be
        // neither.
        for (TextView tab : home.tabs) {
            boolean on = tab == home.tabAfterSales;
            assertEquals(on, tab.getCurrentTextColor() == brand);
            assertEquals(on, tab.getTypeface() != null && tab.getTypeface().getStyle() == Typeface.BOLD);
        }
        home.tabHome.performClick();
        assertEquals(ListProvider.defaultPhrases(), home.adapter.items);

        // buttons and pages are parallel arrays: button i must start page i.
        int[] buttons = {R.id.nextImageButton, R.id.buguangImageButton, R.id.shouqiwanImageButton,
                R.id.beijingImageButton, R.id.jimoImageButton, R.id.mineImageButton};
        Class<?>[] pages = {nextsetpage.class, buguangsetpage.class, shouchisetpage.class,
                beijingpage.class, ixdelin.class, zhiyaminepage.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Each getNextStartedActivity call takes one recorded start, so every click is checked
            // against its own Intent.
            assertEquals(pages[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.mineImageButton).performClick();
        // The mine page is built from the Intent its button recorded and must be showing after
        // setup.
        assertTrue(Robolectric.buildActivity(zhiyaminepage.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void liveSettingsRefuseEmptyFieldsAndHomeCountsDownToTheSavedTime() {
        nextsetpage set = Robolectric.buildActivity(nextsetpage.class).setup().get();
        // The host field is validated before the duration, so with both empty the toast names the
        // host.
        set.findViewById(R.id.btn_next).performClick();
        assertEquals("主播人选未填写", ShadowToast.getTextOfLatestToast());
        set.hostEdit.setText("小鸭");
        set.findViewById(R.id.btn_next).performClick();
        assertEquals("直播时长未填写", ShadowToast.getTextOfLatestToast());
        // A refused save writes nothing under "timest".
        assertNull(AppPrefs.getInstance(set).prefs.getString("timest", null));

        set.findViewById(R.id.btn_set_date).performClick();
        // The date picker is a fragment shown asynchronously, so the looper must be drained before
        // looking it up by the "DATE_PICKER" tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDatePicker<?>) set.getSupportFragmentManager().findFragmentByTag("DATE_PICKER"))
                .getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the date opens a TimePickerDialog as the latest dialog; setting 21:05 and
        // pressing positive fills selectedTime.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(21, 5);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String picked = set.selectedTime;
        // selectedTime holds the date, a space, then the picked time.
        assertTrue(picked.endsWith(" 21:05"));
        set.durationEdit.setText("2小时");
        set.findViewById(R.id.btn_next).performClick();
        // With both fields filled, saving finishes the settings page.
        assertTrue(set.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Home shows the saved time with the space replaced by a line break, so the date and the
        // time sit on separate lines.
        assertEquals(picked.replace(' ', '\n'), home.timeView.getText().toString());
        assertEquals("小鸭", home.zhiyaBoostView.getText().toString());
        assertEquals("2小时", home.fenEditorView.getText().toString());

        // A time ten minutes ahead, in the same pattern as the saved value, replaces it.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + 10 * 60000));
        AppPrefs.getInstance(home).saveString("timest", soon);
        // Stopping and starting the page reloads the saved time and refreshes the count, which
        // shows 10 minutes.
        controller.stop().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", home.countView.getText().toString());
        // timestampMillis is the target time: moving it 4 minutes earlier and ticking one second
        // gives 10 - 4 = 6.
        home.timestampMillis -= 4 * 60000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("6", home.countView.getText().toString());
        // Another hour earlier gives 6 - 60 = -54 minutes, which is shown as 0 rather than
        // negative.
        home.timestampMillis -= 60 * 60000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", home.countView.getText().toString());
        // After destroy, the target is pushed 120 minutes later, yet the count stays 0, so the
        // destroyed page no longer updates it.
        controller.pause().stop().destroy();
        home.timestampMillis += 120 * 60000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0", home.countView.getText().toString());
    }
}
