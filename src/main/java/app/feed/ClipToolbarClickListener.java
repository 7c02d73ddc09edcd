/*
 * Handles debounced toolbar clicks on a ClipEditFragment, choosing by view id. One id confirms or
 * finishes with the changed segments, two ids finish and save with analytics, one opens the
 * discard dialog, and one toggles drag mode. Ids that match no branch do nothing.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.zhiliaoapp.musically.tg.R;

import java.util.Iterator;

public final class ClipToolbarClickListener extends IntervalDebouncedClickListener {

  public ClipEditFragment bridge;

  public ClipToolbarClickListener(ClipEditFragment playerWrapper) {
    bridge = playerWrapper;
  }

  @Override
  public final void onDebouncedClick(View v) {
    // A null view leaves the id null. That skips the first branch and returns at the null check.
    Integer viewId = null;
    if (v != null) {
      viewId = v.getId();
    }
    
    // An unchanged, non-empty config just confirms. Otherwise the presenter finishes with
    // ClipEditFragment.segmentsChanged over its own segments and the preview's.
    if (viewId != null && viewId.intValue() == R.id.bs7) {
      if (!bridge.clipConfig.isChanged() && !bridge.clipConfig.isEmpty()) {
        bridge.confirmAdjust();
      } else {
        ClipEditFragment fragment = bridge;
        fragment.finishWithResult(ClipEditFragment.segmentsChanged(fragment, fragment.segments,
            fragment.getEditVm().editPreviewInfo.segments));
      }
      
      EditPageEvents.reportCancelEffect(bridge.getContextVm().editContext.creativeInfo, "video_record_page", "adjust_clips");
      return;
    }

    if (viewId == null) {
      return;
    }

    // After saving, edit_upload_next counts the preview's image segments and sums every segment's
    // int-cast duration. For example, an image of 3000 ms and a video of 5000 ms give
    // content_duration_ms 8000, pic_cnt 1 and video_cnt 1.
    if (viewId.intValue() == R.id.bs8) {
        bridge.finishAndSave();
        
        EditContext context = bridge.getContextVm().editContext;
        EditPreviewInfo previewInfo = bridge.getEditVm().editPreviewInfo;
        
        Iterator<VideoSegmentInfo> iterator = previewInfo.segments.iterator();
        int contentDuration = 0;
        int imageCount = 0;
        while (iterator.hasNext()) {
            VideoSegmentInfo videoSegmentInfo = iterator.next();
            if (videoSegmentInfo.getMimeType().startsWith("image")) {
                imageCount++;
            }
            contentDuration += (int) videoSegmentInfo.getDuration();
        }
        
        // edit_duration comes from the context's preview info, not from the edit view model's.
        long editDuration = context.previewInfo.getDuration();
        EventParams event = new EventParams();
        event.put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo));
        event.put("creation_id", context.creativeInfo.creationId);
        event.put("shoot_way", context.mobParams.shootWay);
        event.put("content_duration_ms", contentDuration);
        event.put("edit_duration", editDuration);
        event.put("video_cnt", previewInfo.segments.size() - imageCount);
        event.put("pic_cnt", imageCount);
        event.put("is_multi_content", previewInfo.isMultiContent());
        EventAnalytics.sendEvent("edit_upload_next", event.data);
        
        // The enter-edit event is only sent when the clip config has not changed.
        if (!bridge.clipConfig.isChanged()) {
          EditPageEvents.reportEnterEdit(bridge.getContextVm().editContext, (TrimViewModel) bridge.playerVm.getValue());
          return;
        }
    } else if (viewId.intValue() == R.id.cyd) {
        bridge.showDiscardDialog();
        EditPageEvents.reportCancelEffect(bridge.getContextVm().editContext.creativeInfo, "video_edit_page", "adjust_clips");
        return;
    } else if (viewId.intValue() == R.id.cye) {
        bridge.finishAndSave();
        
        CreativeInfo creativeInfo = bridge.getContextVm().editContext.creativeInfo;
        AVBaseMobParams mobParams = bridge.getContextVm().editContext.mobParams;
        EventParams event = new EventParams();
        event.put("creation_id", creativeInfo.creationId);
        event.put("shoot_way", mobParams.shootWay);
        event.put("content_source", CreativeInfoUtils.getSourceType(creativeInfo));
        EventAnalytics.sendEvent("clip_save", event.data);
        return;
    } else if (viewId.intValue() == R.id.bse) {
        ClipEditFragment fragment = bridge;
        // Flips drag mode. Entering it hides the top bar and stops the preview, and leaving it
        // shows the bar and plays again.
        fragment.isDragging ^= true;
        if (fragment.isDragging) {
          fragment.topBar.setVisibility(View.GONE);
          fragment.getEditVm().postPreviewEvent(new PreviewStopEvent((byte) 0));
          return;
        }
        fragment.topBar.setVisibility(View.VISIBLE);
        fragment.getEditVm().postPreviewEvent(new PreviewPlayEvent((byte) 0));
    }
  }
}
