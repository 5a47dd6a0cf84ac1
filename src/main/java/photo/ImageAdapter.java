/*
 * Shows a list of drawable resource IDs as images in a RecyclerView for beijingpage. Each bound
 * row gets a click listener carrying that row's resource ID, which leads to a save-to-gallery
 * dialog that calls back into the page.
 */
package photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhibo.beijingpage;

import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final beijingpage activity;
    /**
     * Elements must be Integer resource IDs; onBindViewHolder casts and unboxes them, so a null
     * element throws.
     */
    public final List items;

    public ImageAdapter(beijingpage page, Context context, List items) {
        this.activity = page;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        int imageResId = (Integer) items.get(position);
        holder.imageView.setImageResource(imageResId);
        // The listener receives the resource ID, not the row position.
        ImageClickListener listener = new ImageClickListener(this, imageResId);
        holder.imageView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        // The ImageView is looked up once here and reused on every rebind of this holder.
        holder.imageView = view.findViewById(R.id.image_view);
        return holder;
    }
}
