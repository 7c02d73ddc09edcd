/*
 * Sends a "tool_performance_video_preview" event through CommonParamsFiller.sendEventAsync, but
 * only when the view model reports an editor and holds a media session; otherwise it does nothing.
 * The event carries a RecordActionEventReporter built from the record context, the session, the
 * current prop's id and resource id, and the caller's next, intent and prepared values.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

public final class PreviewPerformanceReporter {
    public static final void reportPreview(
            CreativeViewModel creativeViewModel,
            String next,
            String intent,
            Boolean prepared) {
        if (creativeViewModel.hasEditor() && creativeViewModel.mediaSession != null) {
            RecordContext recordContext = creativeViewModel.recordContext;
            MediaSession cameraView = creativeViewModel.mediaSession;
            String resourceId = null;
            PropItemModel propItem = creativeViewModel.propLiveData.getValue();
            // The prop id and the resource id are each null when propLiveData holds no prop.
            String propId = propItem != null ? propItem.getPropId() : null;
            PropItemModel resourceItem = creativeViewModel.propLiveData.getValue();
            if (resourceItem != null) {
                resourceId = resourceItem.getResourceId();
            }
            CommonParamsFiller.sendEventAsync(
                    "tool_performance_video_preview", new RecordActionEventReporter(recordContext, next, cameraView, propId, prepared, intent, resourceId));
        }
    }
}
