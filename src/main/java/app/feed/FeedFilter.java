/*
 * Tests a cached video item; getType is the error code used when this filter empties a result.
 */
package app.feed;

public interface FeedFilter {
    boolean accept(VideoCacheItem item);

    int getType();
}
