/*
 * Serializable value holding a file path, clip info and start and end offsets. Equality, hashing
 * and the text form all read the same five-element array. path and endOffset can be changed, so
 * changing either alters hashCode and equals results.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import java.io.Serializable;
import java.util.Objects;

public final class VideoFrameUploadInfo implements Serializable {
    public String path;
    public final SegmentClipInfo clipInfo;
    public final long startOffset;
    public long endOffset;

    public VideoFrameUploadInfo(String path, SegmentClipInfo segmentClipInfo, long startOffset, long endOffset) {
        // Delegates with a byte argument that the full constructor ignores.
        this(path, segmentClipInfo, startOffset, endOffset, (byte) 0);
    }

    public VideoFrameUploadInfo(String path, SegmentClipInfo segmentClipInfo, long startOffset, long endOffset, byte b) {
        this.path = path;
        this.clipInfo = segmentClipInfo;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /**
     * The trailing null is the same in every instance, so it never affects equality, but it fills
     * the fifth %s in toString as "null".
     */
    private final Object[] toArray() {
        return new Object[]{
                this.path,
                this.clipInfo,
                Long.valueOf(this.startOffset),
                Long.valueOf(this.endOffset),
                null
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFrameUploadInfo)) {
            return false;
        }
        return StringFormatter.arrayEquals(
                ((VideoFrameUploadInfo) obj).toArray(),
                this.toArray()
        );
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("VideoFrameUploadInfo:%s,%s,%s,%s,%s", this.toArray());
    }
}
