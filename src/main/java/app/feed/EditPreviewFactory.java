/*
 * Turns one media item into preview settings for the editing screen. toCommonPreviewConfig maps
 * the wrapped model to a segment through MediaModelMapper, builds the preview info with
 * toEditPreviewInfo, and wraps that with flags that include whether the item is an image or a GIF.
 * toEditPreviewInfo puts the single segment in a one-item list and chooses the canvas from the
 * segment's image flag.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.ArrayList;

public final class EditPreviewFactory {

    public static final EditPreviewInfo toEditPreviewInfo(VideoSegmentInfo videoSegmentInfo) {
        EditPreviewInfo editPreviewInfo;
        if (videoSegmentInfo.isImage()) {
            ArrayList<VideoSegmentInfo> videoSegmentInfoList = ListFactory.arrayListOf(new VideoSegmentInfo[]{videoSegmentInfo});
            // Images are previewed on a fixed 720x1280 canvas
            EditPreviewConfig editPreviewConfig = new EditPreviewConfig(2, 720, 1280, 8);
            editPreviewInfo = new EditPreviewInfo(videoSegmentInfoList, editPreviewConfig, null, null, null, null, null, 252);
        } else {
            ArrayList<VideoSegmentInfo> videoSegmentInfoList = ListFactory.arrayListOf(new VideoSegmentInfo[]{videoSegmentInfo});
            // Videos keep their own width and height as the canvas, and the first argument is 1
            // here against 2 on the image branch.
            EditPreviewConfig editPreviewConfig = new EditPreviewConfig(1, videoSegmentInfo.getWidth(), videoSegmentInfo.getHeight(), 8);
            editPreviewInfo = new EditPreviewInfo(videoSegmentInfoList, editPreviewConfig, null, null, null, null, null, 252);
        }
        return editPreviewInfo;
    }

    public static final CommonPreviewConfig toCommonPreviewConfig(MediaModelWrap modelWrap) {
        VideoSegmentInfo videoSegmentInfo = MediaModelMapper.toSegmentInfo(modelWrap.mediaModel);
        // The image flag comes from the mapped segment, while the GIF flag is read from the
        // original model.
        return new CommonPreviewConfig(toEditPreviewInfo(videoSegmentInfo), videoSegmentInfo.isImage(), true, 0L, "upload", false, false, true, true, modelWrap.mediaModel.isGif(), 1128, (byte) 0);
    }

}
