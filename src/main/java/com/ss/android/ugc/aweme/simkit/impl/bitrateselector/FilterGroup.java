package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.feed.model.BitRate;

import java.util.List;

/**
 * A group of gear conditions: a gear matches when its quality type is listed and its bit rate lies
 * within the bounds (a bound of 0 or less is open). An empty or missing list matches any type.
 */
public final class FilterGroup {
    public List<Integer> qualityTypes;
    public int minBitRate;
    public int maxBitRate;

    public final boolean isMatch(BitRate bitRate) {
        if (bitRate == null) {
            return false;
        }
        if (qualityTypes != null && !qualityTypes.isEmpty() && !qualityTypes.contains(bitRate.qualityType)) {
            return false;
        }
        if (minBitRate > 0 && bitRate.bitRate < minBitRate) {
            return false;
        }
        return maxBitRate <= 0 || bitRate.bitRate <= maxBitRate;
    }
}
