/*
 * Holds one AlbumImageView for TextTagAdapter and keeps a reference to that adapter. It attaches a
 * new ShareItemClickListener built from this holder when constructed, so each created view gets
 * its own click listener.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class TextTagViewHolder extends RecyclerView.ViewHolder {
    public final AlbumImageView itemView;
    public final TextTagAdapter adapter;

    public TextTagViewHolder(TextTagAdapter adapter2, AlbumImageView shareImageView) {
        super(shareImageView);
        this.adapter = adapter2;
        this.itemView = shareImageView;
        this.itemView.setOnClickListener(new ShareItemClickListener(this));
    }
}
