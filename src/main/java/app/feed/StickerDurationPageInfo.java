/*
 * Immutable holder for a page's index, clip info and a FrameDecoder stored as duration, whose
 * equality, hash and text all come from values().
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import java.util.Objects;

public final class StickerDurationPageInfo {
    public final int index;
    public final SegmentClipInfo clipInfo;
    public final FrameDecoder duration;

    public StickerDurationPageInfo(int index, SegmentClipInfo clipInfo, FrameDecoder duration) {
        this.index = index;
        this.clipInfo = clipInfo;
        this.duration = duration;
    }

    /**
     * Field order here sets what equals compares, what hashCode hashes and which %s each field
     * fills in toString.
     */
    private Object[] values() {
        return new Object[]{index, clipInfo, duration};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StickerDurationPageInfo)) return false;
        return FormatUtils.arrayEquals(
                ((StickerDurationPageInfo) other).values(),
                values());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash covers the three fields.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("StickerDurationPageInfo:%s,%s,%s",
                values());
    }
}
