package app.feed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One segment of a metric path: a plain key, or "key[n]" naming element n of the array stored
 * under key. n may be negative; a bracket holding anything but a whole number of up to nine digits
 * leaves the segment a plain key.
 */
public final class PathSegment {
    private static final Pattern INDEXED = Pattern.compile("^(.*)\\[(-?\\d{1,9})\\]$");

    public final String key;
    /** The number between the brackets, as written; null for a plain key. */
    public final String index;
    public final boolean isIndex;

    public PathSegment(String segment) {
        Matcher matcher = INDEXED.matcher(segment);
        if (matcher.matches()) {
            key = matcher.group(1);
            index = matcher.group(2);
            isIndex = true;
        } else {
            key = segment;
            index = null;
            isIndex = false;
        }
    }
}
