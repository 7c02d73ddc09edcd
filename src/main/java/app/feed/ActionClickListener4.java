package app.feed;

import android.view.View;

public final class ActionClickListener4
extends DebouncedClickListener {
    public MusicTrimFragment owner;

    /**
     * Debounced with 1000.
     */
    public ActionClickListener4(MusicTrimFragment musicTrimFragment) {
        super(1000L);
        this.owner = musicTrimFragment;
    }

    @Override
    public final void onClick(View view) {
        // The current segment is stored in the view model before confirm() runs.
        this.owner.getTrimViewModel().setSegment(this.owner.segmentInfo);
        this.owner.confirm();
    }
}
