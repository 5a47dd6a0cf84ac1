/*
 * Row holder with name and info text views and play and remove buttons; the constructor leaves all
 * four null for the caller to set.
 */
package app.ixdelin;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView infoView;

    public ImageButton playButton;
    public ImageButton removeButton;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
