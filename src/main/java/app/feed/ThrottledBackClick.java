package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

/**
 * Toggles the selection of the media shown in the preview, using a 1000 ms click interval.
 */
public final class ThrottledBackClick extends IntervalDebouncedClickListener {
    public MediaPreviewFragment target;

    /**
     * @param mediaPreviewFragment The MediaPreviewFragment whose current media is toggled.
     */
    public ThrottledBackClick(MediaPreviewFragment mediaPreviewFragment) {
        // Clicks within 1000 ms of the last accepted one are ignored.
        super(1000L);
        this.target = mediaPreviewFragment;
    }

    /**
     * Flips the selection state of the media currently shown, if there is one.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onDebouncedClick(View view) {
        MediaModelWrap mediaModelWrap = this.target.currentMedia;
        if (mediaModelWrap != null) {
            // The wrap's current flag is read and its opposite is sent to the view model. The wrap
            // itself is not changed here.
            this.target.getViewModel().notifyPreviewChanged(mediaModelWrap, !mediaModelWrap.selected);
        }
    }
}
