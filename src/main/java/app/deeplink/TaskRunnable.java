package app.deeplink;

import com.fennofen.zhizhushou.MainActivity;

/**
 * A task run on the main thread for its owner; kind selects what it does.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public TaskRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 8) {
            // Minutes left until the saved live time, rounded up, never below 0; refreshed every
            // second while this is still the page's current task.
            MainActivity page = (MainActivity) owner;
            long left = page.timestampMillis - System.currentTimeMillis();
            page.countView.setText(String.valueOf(left > 0 ? (left + 59999) / 60000 : 0));
            if (page.refreshTask == this) {
                page.uiHandler.postDelayed(this, 1000);
            }
        }
    }
}
