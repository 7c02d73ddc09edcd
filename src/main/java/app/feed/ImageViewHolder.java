package app.feed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose whole item view is a single ImageView, with no other state.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(ImageView itemView) {
        super(itemView);
    }
}
