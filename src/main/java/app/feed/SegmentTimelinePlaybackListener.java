/*
 * Handles edit-panel events for a ClipTimelinePlaybackView. Item clicks seek its timeline, and
 * play/pause toggles drive its segment controller. Both are then forwarded to the view's own
 * callbacks when those are set, and the other events are ignored.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

public final class SegmentTimelinePlaybackListener implements EditToolPanelListener {
    public ClipTimelinePlaybackView owner;

    public SegmentTimelinePlaybackListener(ClipTimelinePlaybackView view) {
        owner = view;
    }

    @Override
    public final void onItemClick(int position) {
        owner.timelineView.seekTo(position);
        EditToolPanelListener listener = owner.callbacks;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public final void onToggle(boolean playing) {
        if (playing) {
            SegmentController controller = owner.clipListener;
            VideoSegmentInfo segment = owner.selectedSegment;
            // Playing starts by setting the selected segment's speed, or 1.0 when no segment is
            // selected; pausing calls pause instead.
            float speed = (segment != null) ? segment.getSpeed() : 1.0F;
            controller.setSpeed(speed);
        } else {
            owner.clipListener.pause();
        }
        EditToolPanelListener listener = owner.callbacks;
        if (listener != null) {
            listener.onToggle(playing);
        }
    }

    @Override
    public final void onCheckedChange(boolean checked) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onVisibilityChange(boolean visible) {
    }

}
