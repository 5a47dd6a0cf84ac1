package photo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.fennofen.zhizhushou.zhibo.shouchitanpage;

/**
 * A task posted by a page; kind selects what it does.
 */
public final class PromptScrollTask implements Runnable {
    public final int kind;
    public final Object owner;

    public PromptScrollTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // The prompt, widened to its whole text, runs from the right edge across the screen
            // until it has left on the left, over and over.
            TextView text = ((shouchitanpage) owner).promptView;
            int width = (int) Math.ceil(text.getPaint().measureText(text.getText().toString()));
            ViewGroup.LayoutParams params = text.getLayoutParams();
            params.width = width;
            text.setLayoutParams(params);
            int screen = ((View) text.getParent()).getWidth();
            ObjectAnimator move = ObjectAnimator.ofFloat(text, "translationX", screen, -width);
            move.setDuration(4L * (screen + width));
            move.setInterpolator(new LinearInterpolator());
            move.setRepeatCount(ValueAnimator.INFINITE);
            move.start();
        }
    }
}
