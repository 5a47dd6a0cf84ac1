package photo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennofen.zhizhushou.zhibo.beijingpage;

/**
 * Saves the chosen drawable at once when allowed, otherwise parks it on the activity and requests
 * storage permission.
 */
public final class SaveDialogClickListener implements DialogInterface.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public SaveDialogClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The position field carries the drawable resource id from ImageAdapter, so it is used
        // directly as the image to save.
        int resId = position;
        beijingpage activity = adapter.activity;
        // From API 29 writing to the shared gallery needs no WRITE_EXTERNAL_STORAGE grant, so the
        // check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.saveImage(resId);
            return;
        }
        // Remember the image and ask for storage permission before saving
        activity.pendingImageRes = resId;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        // The tip stays shown while the system permission prompt is up.
        activity.saveLayout.setVisibility(View.VISIBLE);
    }
}
