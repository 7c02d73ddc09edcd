/*
 * Pairs a frame's source-media time with its index in the timeline frame list, as FrameExtractor
 * builds and FrameLoadTask consumes. Equality and hashing cover both values.
 */
package app.feed;

import java.util.Objects;

/**
 * 媒体帧信息
 */
public final class MediaFrameInfo {

    /**
     * Already adjusted for speed and trim, so it is a position inside the media file.
     */
    public final int timeMs;
    public final int index;

    public MediaFrameInfo(int timeMs, int index) {
        this.timeMs = timeMs;
        this.index = index;
    }

    private Object[] values() {
        return new Object[]{this.timeMs, this.index};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaFrameInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MediaFrameInfo) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MediaFrameInfo:%s,%s", this.values());
    }
}
