/*
 * Controls a view that shows video segments. It sets the segment, selected index, speed, playing
 * state and visibility, and offers pause, reset and release.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

public interface SegmentController {
    View getView();

    void pause();

    void release();

    void reset();

    void setPlaying(boolean z);

    void setSegment(VideoSegmentInfo videoSegmentInfo);

    void setSelectedIndex(int i);

    void setSpeed(float f);

    void setVisible(boolean z);
}
