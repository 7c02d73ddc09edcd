/*
 * Gives the music segment of a DraftItemEvent's preview info. Any other item, including null,
 * fails the instanceof test and yields null.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

public final class DraftItemHelper {
    public static final MusicSegmentInfo getMusicInfo(DraftItem draftItem) {
        if (draftItem instanceof DraftItemEvent) {
            return ((DraftItemEvent) draftItem).draftContext.previewInfo.musicSegment;
        }
        return null;
    }
}
