package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

/**
 * ViewHolder for an item of the photo album list.
 */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {

    public RemoteImageView image;
    /** Hidden when the first item is picked up for dragging. */
    public View           labelView;
    public View           overlayView;

    /**
     * Looks up the three child views once per holder. A field is null if the item layout has no
     * view with that id.
     */
    public AlbumViewHolder(View itemView) {
        super(itemView);
        image       = itemView.findViewById(R.id.c42);
        labelView   = itemView.findViewById(R.id.co7);
        overlayView = itemView.findViewById(R.id.bu7);
    }
}
