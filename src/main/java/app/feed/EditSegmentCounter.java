package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import kotlin.Pair;

/**
 * Counts of an edit's segments by kind.
 */
public final class EditSegmentCounter {
    private EditSegmentCounter() {
    }

    /**
     * The number of video segments (first) and of picture segments (second); a segment counts as a
     * picture when its mime type is an image type. No segments give (0, 0).
     */
    public static Pair<Integer, Integer> countVideosAndPictures(EditPreviewInfo info) {
        int videos = 0;
        int pictures = 0;
        if (info.segments != null) {
            for (VideoSegmentInfo segment : info.segments) {
                if (segment.isImage()) {
                    pictures++;
                } else {
                    videos++;
                }
            }
        }
        return new Pair<>(videos, pictures);
    }
}
