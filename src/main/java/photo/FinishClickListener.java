package photo;

import android.app.Activity;
import android.view.View;

/**
 * A click listener of a page; kind selects what it does.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public FinishClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // Back: closes the page.
            ((Activity) owner).finish();
        }
    }
}
