/*
 * Forwards a click on a media item to the listener's onItemClicked with that item, giving the
 * debouncing base class a 600 ms interval; through MediaItemCallbackAdapter this toggles
 * selection.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

public final class MediaPreviewClick extends IntervalDebouncedClickListener {
    public MediaItemListener callback;
    public MediaModelWrap media;
    public MediaPreviewClick(MediaItemListener mediaItemListener, MediaModelWrap mediaModelWrap) {
        super(600L);
        this.callback = mediaItemListener;
        this.media = mediaModelWrap;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.callback.onItemClicked(this.media);
    }
}
