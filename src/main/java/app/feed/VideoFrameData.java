/*
 * Holds a frame payload of any type together with a width and height. FrameLoadTask builds it with
 * the target size and FrameDiskCache stores it through a FrameSerializer.
 */
package app.feed;

import java.util.Objects;

/**
 * 视频帧数据
 */
public final class VideoFrameData<DATA> {

    /**
     * width and height are mutable and included in equals and hashCode, so changing them alters
     * the instance's hash.
     */
    public int width;
    public int height;
    public final DATA data;

    public VideoFrameData(int width, int height, DATA data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    private Object[] values() {
        return new Object[]{this.width, this.height, this.data};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoFrameData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((VideoFrameData) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("VideoFrameData:%s,%s,%s", this.values());
    }
}
