/*
 * Holds one segment row whose item view is the passed ViewGroup itself. The constructor caches the
 * row's album image view and label, and keeps the owning adapter so click handling can reach its
 * segments and listener.
 */
package app.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class SegmentViewHolder extends RecyclerView.ViewHolder {
    public final ClipSegmentAdapter adapter;
    public ViewGroup container;
    public AlbumImageView imageView;
    public final TextView label;

    public SegmentViewHolder(ClipSegmentAdapter clipSegmentAdapter, ViewGroup viewGroup) {
        super(viewGroup);
        this.adapter = clipSegmentAdapter;
        this.container = viewGroup;
        this.imageView = (AlbumImageView) this.container.findViewById(R.id.d19);
        this.label = (TextView) this.container.findViewById(R.id.co3);
        this.container.findViewById(R.id.cmg);
    }
}
