package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

public final class MediaModelMapper {

    /**
     * Copies path, size, duration, MIME type and description from the media model.
     */
    public static final VideoSegmentInfo toSegmentInfo(MediaModel mediaModel) {
        return new VideoSegmentInfo(mediaModel.filePath, mediaModel.width, mediaModel.height, mediaModel.duration, null, null, mediaModel.mimeType, mediaModel.description, 624);
    }

    /**
     * Same copy, but it uses the caller's duration and leaves the description null.
     */
    public static final VideoSegmentInfo toSegmentInfoWithDuration(MediaModel mediaModel, long duration) {
        return new VideoSegmentInfo(mediaModel.filePath, mediaModel.width, mediaModel.height, duration, null, null, mediaModel.mimeType, null, 880);
    }
}
