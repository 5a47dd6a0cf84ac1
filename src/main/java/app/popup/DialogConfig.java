package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * What an SDK dialog shows and whom it tells.
 */
public final class DialogConfig {
    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelOnTouchOutside;
    public Drawable icon;
    public DialogCallback callback;
}
