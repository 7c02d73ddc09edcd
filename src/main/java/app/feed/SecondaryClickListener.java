/*
 * Click listener, constructed with an interval of 1000, whose onClick resets the
 * MusicTrimFragment's clip through resetClip.
 */
package app.feed;

import android.view.View;

public final class SecondaryClickListener
extends IntervalDebouncedClickListener {
    public MusicTrimFragment owner;

    public SecondaryClickListener(MusicTrimFragment musicTrimFragment) {
        super(1000L);
        this.owner = musicTrimFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.resetClip();
    }
}
