/*
 * Checks the three detail pages against lists kept in AppPrefs, and checks that the sound list
 * plays one sound at a time. The helpers open a page, seed the step list as JSON under
 * "zhiyabuzhoulist", and read a row's view or background after idling the looper so the
 * RecyclerView has bound it. LiveControlTest imports the same helpers. Each test starts from fresh
 * AppPrefs and gives every media source 60 seconds, so Robolectric can prepare the players.
 */
package com.fennofen.zhizhushou.ixdelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

import app.json.JsonMapper;
import app.storage.AppPrefs;
import app.storage.ChecklistItem;
import app.storage.TongjiEntry;

@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

    @Before
    public void freshInstall() {
        AppPrefs.instance = null;
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; here
        // every source lasts 60000 ms and has no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static <T extends Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    /** The view of a row after the list has redrawn. */
    static View cell(RecyclerView list, int row, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so asking
        // for an off-screen row throws here.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) cell(list, row, id)).getText().toString();
    }

    static int drawn(RecyclerView list, int row, int id) {
        // Returns the drawable resource the background was created from, so tests compare
        // R.drawable ids rather than pixels.
        return shadowOf(cell(list, row, id).getBackground()).getCreatedFromResId();
    }

    static AppPrefs prefs() {
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Replaces any stored step list; it must run before a page opens and reads the list.
     */
    static void seed(ChecklistItem... steps) {
        prefs().prefs.edit()
                .putString("zhiyabuzhoulist", new JsonMapper().toJson(Arrays.asList(steps))).apply();
    }

    @Test
    public void detailPagesShowTheKeptListsAndAllSoundsAndGoBack() {
        ChecklistItem done = new ChecklistItem("网络测试完成");
        done.checked = true;
        // Row 0 is unchecked and row 1 is checked.
        seed(new ChecklistItem("主播准备完成"), done);
        TongjiEntry likes = new TongjiEntry("点赞");
        likes.count = 7;
        prefs().saveTongjiList(Arrays.asList(likes));

        zhiyabuzhouxiangpage steps = open(zhiyabuzhouxiangpage.class);
        assertEquals("网络测试完成", text(steps.recycler, 1, R.id.kongjiantextview6));
        // An unchecked step is drawn with rawyanshoukuang2 and a checked one with
        // rawyanshoukuang1.
        assertEquals(R.drawable.rawyanshoukuang2, drawn(steps.recycler, 0, R.id.kongjiantupian2));
        assertEquals(R.drawable.rawyanshoukuang1, drawn(steps.recycler, 1, R.id.kongjiantupian2));
        zhiyatongjipage tallies = open(zhiyatongjipage.class);
        assertEquals("点赞", text(tallies.tongjiRecycler, 0, R.id.kongjiantextview3));
        assertEquals("7", text(tallies.tongjiRecycler, 0, R.id.kongjiantextview4));
        zhiyayinxiaoxiangqingpage sounds = open(zhiyayinxiaoxiangqingpage.class);
        // The sound page lists 10 sounds even though nothing was stored for it.
        assertEquals(10, sounds.audioRecycler.getAdapter().getItemCount());
        assertEquals("入场音效二", text(sounds.audioRecycler, 1, R.id.kongjiantextview6));

        for (Activity page : new Activity[]{steps, tallies, sounds}) {
            // Each of the three pages closes from the same kongjiantubiao4 view.
            page.findViewById(R.id.kongjiantubiao4).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void oneSoundPlaysAtATimeAndATapOnItStopsIt() {
        RecyclerView list = open(zhiyayinxiaoxiangqingpage.class).audioRecycler;
        AudioAdapter sounds = (AudioAdapter) list.getAdapter();
        cell(list, 0, R.id.kongjiantextview5).performClick();
        // The adapter's player field holds the one MediaPlayer in use.
        MediaPlayer first = sounds.player;
        assertTrue(first.isPlaying());
        // A playing row shows rawjieting1, and an idle row shows rawkaishibofang1.
        assertEquals(R.drawable.rawjieting1, drawn(list, 0, R.id.kongjiantextview5));

        cell(list, 3, R.id.kongjiantextview5).performClick();
        // Starting row 3 releases the first player, which reaches END, and plays raohuyinxiaoyi,
        // moving the playing icon from row 0 to row 3.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.raohuyinxiaoyi, shadowOf(sounds.player).getSourceResId());
        assertEquals(R.drawable.rawkaishibofang1, drawn(list, 0, R.id.kongjiantextview5));
        assertEquals(R.drawable.rawjieting1, drawn(list, 3, R.id.kongjiantextview5));

        cell(list, 3, R.id.kongjiantextview5).performClick();
        // A second tap on the playing row clears the player to null and restores the row's idle
        // icon.
        assertNull(sounds.player);
        assertEquals(R.drawable.rawkaishibofang1, drawn(list, 3, R.id.kongjiantextview5));
    }
}
