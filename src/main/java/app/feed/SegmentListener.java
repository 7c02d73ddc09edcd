/*
 * Receives segment edits: a move between two indexes, an update at an index with new
 * VideoSegmentInfo, a reset, and whether selection is allowed.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

public interface SegmentListener {
    void onReset();

    void onSegmentMoved(int i, int i2);

    void onSegmentUpdated(int i, VideoSegmentInfo videoSegmentInfo);

    void setSelectable(boolean z);
}
