/*
 * Sends three preview-related analytics events. Each is built in a fresh EventParams and posted
 * under a fixed name through EventAnalytics.sendEvent.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import java.util.List;

public final class PreviewEventReporter {
    /**
     * Creation id, shoot way and enter_from come straight from the arguments. Content type and
     * source are derived from creativeInfo by CreativeInfoUtils.
     */
    public static final void reportModifyEntrance(CreativeInfo creativeInfo, String shootWay, String enterFrom, EditPreviewInfo editPreviewInfo) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("content_type", CreativeInfoUtils.getCreativeType(creativeInfo));
        eventParams.put("content_source", CreativeInfoUtils.getSourceType(creativeInfo));
        // pic_cnt is added only for a photo preview. A missing album or image list yields 0 rather
        // than dropping the key, and a three-image list sends 3.
        if (editPreviewInfo != null && editPreviewInfo.isPhotoPreview()) {
            ImageAlbumData imageAlbumData = editPreviewInfo.imageAlbumData;
            List<ImageData> imageList;
            int n;
            if (imageAlbumData != null && (imageList = imageAlbumData.imageList) != null) {
                n = imageList.size();
            } else {
                n = 0;
            }
            eventParams.put("pic_cnt", n);
        }
        EventAnalytics.sendEvent("click_modify_entrance", eventParams.map);
    }

    public static final void reportAlbumPreview(String actionType) {
        EventParams eventParams = new EventParams();
        // actionType is passed through unchanged as action_type.
        eventParams.put("action_type", actionType);
        EventAnalytics.sendEvent("left_right_preview_album_page", eventParams.map);
    }

    public static final void reportEditSpeed(boolean toStatus, RecordContext context) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", context.creativeInfo.creationId);
        eventParams.put("shoot_way", context.baseMobParams.shootWay);
        // true sends "show" and false sends "hide".
        eventParams.put("to_status", toStatus ? "show" : "hide");
        // Work from a draft also repeats its creation id as draft_id, so for a draft both keys
        // carry the same value.
        if (context.creativeInfo.isFromDraft) {
            eventParams.put("draft_id", context.creativeInfo.creationId);
        }
        EventAnalytics.sendEvent("edit_speed", eventParams.map);
    }
}
