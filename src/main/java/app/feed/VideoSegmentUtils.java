/*
 * Sums segment lengths over a list of VideoSegmentInfo, one method using play duration and the
 * other using duration. An empty list gives 0.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.Iterator;
import java.util.List;

/**
 * 视频片段集合工具类
 */
public final class VideoSegmentUtils {

    /**
     * 对列表中各片段的播放时长求和。
     */
    public static final int sumDurations(List<VideoSegmentInfo> segments) {
        int sum = 0;
        Iterator<VideoSegmentInfo> iterator = segments.iterator();

        while (iterator.hasNext()) {
            VideoSegmentInfo segment = iterator.next();
            // Each value is narrowed with an int cast before adding, and the int total wraps on
            // overflow.
            sum += (int) segment.getPlayDuration();
        }

        return sum;
    }

    /**
     * 对列表中各片段的 duration 字段求和。
     */
    public static final int sumLengths(List<VideoSegmentInfo> segments) {
        int sum = 0;
        Iterator<VideoSegmentInfo> iterator = segments.iterator();

        while (iterator.hasNext()) {
            VideoSegmentInfo segment = iterator.next();
            // Same loop as sumDurations, reading getDuration instead of getPlayDuration.
            sum += (int) segment.getDuration();
        }

        return sum;
    }
}
