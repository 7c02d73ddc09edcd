/*
 * Returns the segment at index 2 of a string split on "/", or an empty string when the input is
 * null, the split gives null or there is no such segment.
 */
package app.feed;

import java.util.List;

/**
 * 路径工具
 */
public final class PathSegmentUtils {

    /**
     * 按 "/" 拆分后取下标为 2 的片段，没有则返回空串
     */
    public static String getSecondSegment(String structure) {
        if (null != structure) {
            List<String> segments = CharSequenceSearchUtils.split(structure, new String[]{"/"});
            if (null != segments) {
                String segment = CollectionReadUtils.getOrNull(segments, 2);
                if (null != segment) {
                    return segment;
                }
            }
        }
        return "";
    }
}
