/*
 * Dialog click handler that closes the given zhiyastartpage activity whichever button was pressed,
 * since which is ignored.
 */
package ads;

import android.content.DialogInterface;

import com.fennofen.zhizhushou.zhichuanshan.zhiyastartpage;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final zhiyastartpage activity;

    public ExitDialogClickListener(zhiyastartpage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
