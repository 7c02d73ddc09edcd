/*
 * Keeps the edit page's media wrappers and its preview segments in step when thumbnails are
 * reordered or deleted. Each change is applied to both lists at the same index and rebuilt into a
 * ClipVideoResult with the summed duration. The result is passed to addClip, and the change is
 * reported as an analytics event tagged with shoot_way and enter_from.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.List;
import java.util.Objects;

public final class MediaSegmentEditListener implements MediaThumbnailItemListener {

    public MediaEditFragment editPage;

    public MediaSegmentEditListener(MediaEditFragment editPage) {
        this.editPage = editPage;
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        // Bounds are checked against mediaWrappers only, so segments must have the same length and
        // order.
        if (fromPosition >= 0 && fromPosition < this.editPage.mediaWrappers.size() && (toPosition >= 0 && toPosition < this.editPage.mediaWrappers.size())) {
            ((List) editPage.mediaWrappers).add(toPosition, editPage.mediaWrappers.remove(fromPosition));
            List<VideoSegmentInfo> segments = this.editPage.getMediaViewModel().editPreviewInfo.segments;
            // A null segment list throws NullPointerException here instead of being reordered.
            Objects.requireNonNull(segments, "");
            List<VideoSegmentInfo> list = CollectionReadUtils.toMutableList(segments);
            list.add(toPosition, list.remove(fromPosition));
            ClipVideoResult result = new ClipVideoResult(false, 0L, VideoSegmentUtils.sumDurations(list), true, list, false, false, 192);
            this.editPage.addClip(result);
            EditContext editContext = editPage.isPrepared().editContext;
            EventMapBuilder params = new EventMapBuilder();
            params.put("shoot_way", editContext.mobParams.shootWay);
            params.put("enter_from", editContext.mobParams.enterFrom);
            EventAnalytics.sendEvent("move_position_photo_video_edit_page", params.map);

        }
    }

    @Override
    public final void onItemSelected(MediaModelWrap mediaModel) {
        if (editPage.mediaThumbnailBar != null) {
            // The thumbnail bar is optional and is skipped when absent.
            editPage.mediaThumbnailBar.remove(mediaModel);
        }
        // The index must be read before the wrapper is removed, because it picks the matching
        // segment to drop.
        int index = editPage.mediaWrappers.indexOf(mediaModel);
        editPage.mediaWrappers.remove(mediaModel);
        List<VideoSegmentInfo> segments = this.editPage.getMediaViewModel().editPreviewInfo.segments;
        Objects.requireNonNull(segments, "");
        List<VideoSegmentInfo> list = CollectionReadUtils.toMutableList(segments);
        list.remove(index);
        ClipVideoResult result = new ClipVideoResult(false, 0L, VideoSegmentUtils.sumDurations(list), true, list, false, false, 192);
        this.editPage.addClip(result);
        EditContext editContext = editPage.isPrepared().editContext;
        EventMapBuilder params = new EventMapBuilder();
        params.put("shoot_way", editContext.mobParams.shootWay);
        params.put("enter_from", editContext.mobParams.enterFrom);
        EventAnalytics.sendEvent("delete_photo_video_edit_page", params.map);
    }

    @Override
    public final void onItemRemoved(MediaModelWrap mediaModel) {

    }
}
