/*
 * Forwards segment-list events to the listener in the SegmentListView's config, reaching the view
 * through the initializer's owner. Each call is dropped when that listener is null.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

public final class SegmentViewBridge implements SegmentListener {

    public LazyInitializer target;

    public SegmentViewBridge(LazyInitializer initializer) {
        this.target = initializer;
    }

    @Override
    public final void onReset() {
        SegmentListener listener = ((SegmentListView) target.owner).dataProvider.listener;
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public final void onSegmentMoved(int from, int to) {
        SegmentListener listener = ((SegmentListView) target.owner).dataProvider.listener;
        if (listener != null) {
            listener.onSegmentMoved(from, to);
        }
    }

    /**
     * Stores the segment on the view before forwarding, so a later onClipCleared removes it, and
     * hides the loading view afterwards, whether or not a listener exists.
     */
    @Override
    public final void onSegmentUpdated(int position, VideoSegmentInfo segmentInfo) {
        ((SegmentListView) target.owner).currentSegment = segmentInfo;
        SegmentListener listener = ((SegmentListView) target.owner).dataProvider.listener;
        if (listener != null) {
            listener.onSegmentUpdated(position, segmentInfo);
        }
        ((SegmentListView) target.owner).onLoadingChanged(false);
    }

    @Override
    public final void setSelectable(boolean z) {
        SegmentListener listener = ((SegmentListView) target.owner).dataProvider.listener;
        if (listener != null) {
            listener.setSelectable(z);
        }
    }

}
