/*
 * Holder that keeps one segment clip info reference, which can't be reassigned.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

public final class SegmentClipHolder {

    public final SegmentClipInfo clipInfo;

    public SegmentClipHolder(SegmentClipInfo clipInfo) {
        this.clipInfo = clipInfo;
    }
}
