/*
 * Value object saying whether the segment list shows, which VideoSegmentInfo items it holds and
 * which SegmentListener hears its events. Equality, hashing and toString use all three values.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;
import java.util.Objects;

/**
 * 配置对象：视频列表配置
 */
public final class ClipVideoListConfig {

    public final boolean showList;
    public final List<VideoSegmentInfo> segments;
    public final SegmentListener listener;

    public ClipVideoListConfig() {
        // Default: list hidden, the shared EmptyList instance, and no listener.
        this(false, EmptyList.INSTANCE, null);
    }

    public ClipVideoListConfig(boolean showList, List<VideoSegmentInfo> segments, SegmentListener listener) {
        this.showList = showList;
        this.segments = segments;
        this.listener = listener;
    }

    /**
     * Any new field must be added here too, since equals, hashCode and toString read only this
     * array.
     */
    private Object[] values() {
        return new Object[]{this.showList, this.segments, this.listener};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClipVideoListConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ClipVideoListConfig) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ClipVideoListConfig:%s,%s,%s", this.values());
    }
}
