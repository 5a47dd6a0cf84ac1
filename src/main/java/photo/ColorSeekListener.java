/*
 * Updates the gradient preview on buguangsetpage whenever any of its six colour seek bars moves.
 * It reads all six bars, not only the one that changed, and stores them on the page as start and
 * end RGB. It then sets a top-to-bottom rounded gradient as the preview background.
 */
package photo;

import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import com.fennofen.zhizhushou.zhibo.buguangsetpage;

public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final buguangsetpage page;

    public ColorSeekListener(buguangsetpage page) {
        this.page = page;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        page.startRed = page.startRedBar.getProgress();
        page.startGreen = page.startGreenBar.getProgress();
        page.startBlue = page.startBlueBar.getProgress();
        page.endRed = page.endRedBar.getProgress();
        page.endGreen = page.endGreenBar.getProgress();
        page.endBlue = page.endBlueBar.getProgress();
        // Packs an opaque ARGB colour, where -1 << 24 sets alpha to 0xFF: red 255, green 128 and
        // blue 0 give 0xFFFF8000. Each channel must stay within 0 to 255, or it spills into the
        // next byte.
        int startColor = ((-1 << 24) | (page.startRed << 16) | (page.startGreen << 8)) | page.startBlue;
        int endColor = ((-1 << 24) | (page.endRed << 16) | (page.endGreen << 8)) | page.endBlue;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        drawable.setCornerRadius(10.0f);
        page.gradientPreview.setBackground(drawable);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
