/*
 * Immutable holder for an AVMusic that may be null; the no-argument constructor leaves it null.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

/** Holds an optional music. */
public final class MusicSelection {
    public final AVMusic music;

    public MusicSelection() {
        this(null);
    }

    public MusicSelection(AVMusic music) {
        this.music = music;
    }
}
