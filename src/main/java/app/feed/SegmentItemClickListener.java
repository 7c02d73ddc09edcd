/*
 * Turns a click on a segment row into an onSegmentUpdated call for the segment at the holder's
 * current adapter position. The segment is read with getOrNull, and a null result or an unset
 * moveListener skips the call, so a stale or unbound position does not reach the listener.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

public final class SegmentItemClickListener extends IntervalDebouncedClickListener {
    public SegmentViewHolder holder;

    public SegmentItemClickListener(SegmentViewHolder segmentViewHolder) {
        super();
        this.holder = segmentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        VideoSegmentInfo orNull = CollectionReadUtils.getOrNull(this.holder.adapter.segments, adapterPosition);
        if (orNull != null) {
            SegmentListener listener = this.holder.adapter.moveListener;
            if (listener != null) {
                listener.onSegmentUpdated(adapterPosition, orNull);
            }
        }
    }
}
