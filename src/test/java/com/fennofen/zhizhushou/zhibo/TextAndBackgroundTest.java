/*
 * Checks shouchisetpage and shouchitanpage, then image saving in beijingpage. shouchisetpage
 * refuses prompt text that is empty or longer than 30 characters; text of exactly 30 is passed on
 * in the "zhiyatici" extra, and shouchitanpage scrolls it from the right edge toward the left.
 * beijingpage saves a tapped image to the gallery after confirmation, and the test fakes SDK_INT
 * 28 to reach the path that asks for permission first.
 */
package com.fennofen.zhizhushou.zhibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextAndBackgroundTest {

    @Test
    public void handheldTextRefusesEmptyAndOver30AndScrollsTheRest() {
        shouchisetpage set = Robolectric.buildActivity(shouchisetpage.class).setup().get();
        // Ten characters repeated three times give exactly 30; appending "!" makes 31, one over
        // the limit.
        String thirty = "一二三四五六七八九十".repeat(3);
        set.inputEdit.setText("");
        set.findViewById(R.id.btn_next).performClick();
        assertEquals("提词文字呢？", ShadowToast.getTextOfLatestToast());
        set.inputEdit.setText(thirty + "!");
        set.findViewById(R.id.btn_next).performClick();
        assertEquals("提示文字太多了哦！", ShadowToast.getTextOfLatestToast());
        // A refused text starts no page.
        assertNull(shadowOf(set).getNextStartedActivity());
        set.inputEdit.setText(thirty);
        set.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(thirty, next.getStringExtra("zhiyatici"));

        // With the Choreographer paused, animation frames run only as the main looper clock is
        // advanced, so each idleFor steps the scroll.
        ShadowChoreographer.setPaused(true);
        shouchitanpage tan = Robolectric.buildActivity(shouchitanpage.class, next).setup().get();
        assertEquals(thirty, tan.promptView.getText().toString());
        assertEquals(Color.RED, tan.promptView.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float start = tan.promptView.getTranslationX();
        // After the first 100 ms the text sits at its parent's width, just past the right edge.
        assertEquals(((View) tan.promptView.getParent()).getWidth(), start, 0);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Five more 100 ms steps must move the text left of where it started.
        assertTrue(tan.promptView.getTranslationX() < start);
        tan.findViewById(R.id.backButton).performClick();
        assertTrue(tan.isFinishing());
    }

    @Test
    public void backgroundsSaveToTheGalleryAndBelow29AskFirst() {
        // visible() attaches the window so the RecyclerView lays out children that getChildAt can
        // reach.
        beijingpage page = Robolectric.buildActivity(beijingpage.class).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.imageList);
        save(list, 0);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // On the default SDK, saving inserts a JPEG through the content resolver with no
        // permission request.
        assertEquals("image/jpeg", shadowOf(page.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("mime_type"));

        // Below 29 the page requests permission with code 1001 and shows saveLayout while it
        // waits.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        save(list, 1);
        assertEquals(1001, shadowOf(page).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, page.saveLayout.getVisibility());
        // An empty grant array counts as refused and shows a toast; a result of 0,
        // PERMISSION_GRANTED, saves the pending image, hides saveLayout and resets pendingImageRes
        // to -1.
        page.onRequestPermissionsResult(1001, new String[0], new int[0]);
        assertEquals("没有权限，无法保存图片", ShadowToast.getTextOfLatestToast());
        page.onRequestPermissionsResult(1001, new String[0], new int[]{0});
        assertEquals(View.GONE, page.saveLayout.getVisibility());
        assertEquals(2, shadowOf(page.getContentResolver()).getInsertStatements().size());
        assertEquals(-1, page.pendingImageRes);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);

        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }

    private static void save(RecyclerView list, int position) {
        // The tap opens a confirm dialog; its positive button saves, and idling runs the work it
        // posted.
        list.getChildAt(position).findViewById(R.id.image_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
