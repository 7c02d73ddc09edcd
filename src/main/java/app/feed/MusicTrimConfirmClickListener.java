package app.feed;

import android.view.View;

public final class MusicTrimConfirmClickListener
extends IntervalDebouncedClickListener {
    public MusicTrimFragment owner;

    /**
     * Debounced with 1000.
     */
    public MusicTrimConfirmClickListener(MusicTrimFragment musicTrimFragment) {
        super(1000L);
        this.owner = musicTrimFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The current segment is stored in the view model before the page closes (as TrimConfirmClickListener).
        this.owner.getViewModel().setSegment(this.owner.segmentInfo);
        this.owner.clearPageCallback();
    }
}
