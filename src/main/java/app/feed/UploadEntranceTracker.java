/*
 * Classifies an upload by its segment count and reports clicks on the upload entrance.
 * resolveUploadType returns "none" outside default mode or for a single segment, "video" or
 * "photo" for several segments, and an empty string when there are none.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

public final class UploadEntranceTracker {

    public static String resolveUploadType(CreativeInfo creativeInfo, EditPreviewInfo editPreviewInfo) {
        if (!creativeInfo.isDefaultMode()) {
            return "none";
        }
        int originalMode = creativeInfo.originalMode;
        int videoSegmentCount = 0;
        int imageSegmentCount = 0;
        // Mode 2 counts the segments as images and every other mode counts them as videos, so at
        // most one of the two counts is non-zero.
        if (originalMode !=2) {
            imageSegmentCount = 0;
            videoSegmentCount = editPreviewInfo.segments.size();
        } else {
            videoSegmentCount = 0;
            imageSegmentCount = editPreviewInfo.segments.size();
        }
        // Example: mode 2 with three segments gives an image count of 3, skips the video branch
        // and returns "photo"; mode 0 with no segments falls through and returns "".
        if (videoSegmentCount == 0) {
            if (imageSegmentCount == 1) {
                return "none";
            }

        } else {
            // A single video segment, like a single image, reports "none".
            if (videoSegmentCount == 1) {
                return "none";
            }

            if (videoSegmentCount != 0) {
                if (videoSegmentCount > 1) {
                    return "video";
                }

                return "";
            }

        }

        if (imageSegmentCount > 1) {
            return "photo";

        } else {
            return "";

        }

    }

    public static void reportUploadEntranceClick(AVBaseMobParams aVBaseMobParams, CreativeInfo creativeInfo) {
        EventParams eventParams = new EventParams();

        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", aVBaseMobParams.enterFrom);

        // Sends only the creation id, shoot way and enter-from values, with no segment data.
        EventRecordLogger.sendEvent("click_upload_entrance", eventParams.map);
    }
}
