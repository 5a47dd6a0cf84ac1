/*
 * Checks that the colour bars of buguangsetpage repaint the preview gradient at once, and that
 * buguangpage, built from the Intent the settings page starts, shows the same two colours. Both
 * ends start as 0xFFFFC0CB. Tapping the wall keeps it open, while finsh and backButton each close
 * their page.
 */
package com.fennofen.zhizhushou.zhibo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import com.fennofen.zhizhushou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FillLightTest {

    @Test
    public void barsRepaintThePreviewAndTheWallShowsTheChosenGradient() {
        buguangsetpage set = Robolectric.buildActivity(buguangsetpage.class).setup().get();
        assertArrayEquals(new int[]{0xFFFFC0CB, 0xFFFFC0CB},
                ((GradientDrawable) set.gradientPreview.getBackground()).getColors());

        // Green of the start colour becomes 10, so 0xFFFFC0CB turns into 0xFFFF0ACB.
        set.startGreenBar.setProgress(10);
        set.endRedBar.setProgress(0);
        // Red 0 and blue 255 turn the end colour 0xFFFFC0CB into 0xFF00C0FF.
        set.endBlueBar.setProgress(255);
        assertArrayEquals(new int[]{0xFFFF0ACB, 0xFF00C0FF},
                ((GradientDrawable) set.gradientPreview.getBackground()).getColors());

        set.findViewById(R.id.colorwall).performClick();
        Intent next = Shadows.shadowOf(set).getNextStartedActivity();
        assertEquals(buguangpage.class.getName(), next.getComponent().getClassName());

        // The wall page reads its colours from the Intent the settings page started.
        buguangpage wall = Robolectric.buildActivity(buguangpage.class, next).setup().get();
        assertArrayEquals(new int[]{0xFFFF0ACB, 0xFF00C0FF},
                ((GradientDrawable) wall.gradientBackground.getBackground()).getColors());
        wall.gradientBackground.performClick();
        // A tap on the gradient itself does not close the wall.
        assertTrue(!wall.isFinishing());
        wall.findViewById(R.id.finsh).performClick();
        assertTrue(wall.isFinishing());

        set.findViewById(R.id.backButton).performClick();
        assertTrue(set.isFinishing());
    }
}
