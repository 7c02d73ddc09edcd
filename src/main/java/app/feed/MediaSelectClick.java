package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

/**
 * Passes a click on a media item to the callback, together with the inverted visibility
 * state of the item's container.
 */
public final class MediaSelectClick extends IntervalDebouncedClickListener {
    public MediaModelWrap media;
    public MediaItemListener callback;
    public MediaThumbnailViewHolder owner;
    public MediaSelectClick(MediaThumbnailViewHolder mediaViewHolder, MediaItemListener mediaItemListener, MediaModelWrap mediaModelWrap) {
        // Clicks within 600 ms of the last accepted one are ignored.
        super(600L);
        this.callback = mediaItemListener;
        this.owner = mediaViewHolder;
        this.media = mediaModelWrap;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // containerVisible is read at click time, not when the listener is created, so it reflects
        // the holder's current state.
        this.callback.onBind(view, this.media, !this.owner.containerVisible);
    }
}
