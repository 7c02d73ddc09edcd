/*
 * Mutable copy of a clip's start and end times. They are copied as primitives at construction, so
 * later changes to the clip aren't seen.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

public final class SegmentRange {

    public long startTime;
    public long endTime;

    public SegmentRange(SegmentClipInfo clipInfo) {
        this.startTime = clipInfo.start;
        this.endTime = clipInfo.end;
    }
}
