/*
 * Asks the user to confirm saving a clicked image. Choosing save hands the stored value to
 * SaveDialogClickListener, while cancel just closes the dialog.
 */
package photo;

import android.app.AlertDialog;
import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    /**
     * Holds the image resource ID passed by ImageAdapter.
     */
    public final int position;

    public ImageClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(adapter.context).setTitle("保存图片")
                .setMessage("是否将图片保存到相册？")
                .setPositiveButton("保存", new SaveDialogClickListener(adapter, position))
                .setNegativeButton("取消", null).show();
    }
}
