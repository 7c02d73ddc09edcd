/*
 * Copies a media model's path, size, MIME type and duration into a video segment whose clip starts
 * at 0 and runs to the end; the second method lets the caller set that end.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

public final class MediaModelMapper {

    public static final VideoSegmentInfo toSegmentInfo(MediaModel mediaModel) {
        // The clip covers the whole item: a duration of 15000 gives a clip from 0 to 15000, and
        // the model's description is carried over.
        return VideoSegmentInfo.create(mediaModel.filePath, mediaModel.width, mediaModel.height, mediaModel.duration, new SegmentClipInfo(0L, mediaModel.duration), null, "", mediaModel.mimeType, mediaModel.description, 0);
    }

    /**
     * Same copy, but it uses the caller's duration and leaves the description at its default, empty.
     */
    public static final VideoSegmentInfo toSegmentInfoWithDuration(MediaModel mediaModel, long duration) {
        return VideoSegmentInfo.create(mediaModel.filePath, mediaModel.width, mediaModel.height, duration, new SegmentClipInfo(0L, duration), null, "", mediaModel.mimeType, "", 0);
    }
}
