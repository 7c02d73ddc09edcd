package app.feed;

import kotlin.ranges.IntRange;

/**
 * The part of a text that a range of indices covers, both ends included.
 */
public final class TextRanges {
    public static String substring(CharSequence text, IntRange range) {
        return text.subSequence(range.getStart(), range.getEndInclusive() + 1).toString();
    }
}
