/*
 * Orders wrapped media so that selected items come before unselected ones.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.Comparator;

// Selected items come first, ordered by their position.
public final class MediaWrapComparator<T> implements Comparator<MediaModelWrap> {

    public static final MediaWrapComparator INSTANCE = new MediaWrapComparator();

    @Override
    public final int compare(final MediaModelWrap mediaModelWrap, final MediaModelWrap mediaModelWrap2) {
        if (mediaModelWrap.selected && mediaModelWrap2.selected) {
            return mediaModelWrap.position - mediaModelWrap2.position;
        } else if ((mediaModelWrap.selected || mediaModelWrap2.selected) && (!mediaModelWrap.selected || mediaModelWrap2.selected)) {
            return 1;
        } else if (mediaModelWrap.selected) {
            return -1;
        } else {
            return 0;
        }
    }
}
