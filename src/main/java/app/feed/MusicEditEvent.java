/*
 * Draft list item of kind 1 carrying a music segment; DraftListActions.onCardClicked resets its
 * volume and trim in place.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

public final class MusicEditEvent extends DraftItem {

    public final MusicSegmentInfo musicInfo;

    public MusicEditEvent(MusicSegmentInfo musicInfo) {
        super(1, (byte) 0);
        this.musicInfo = musicInfo;
    }
}
