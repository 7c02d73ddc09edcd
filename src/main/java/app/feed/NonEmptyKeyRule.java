/*
 * Feed filter of type 2 that accepts only items with both a non-empty id and non-empty aweme data;
 * null counts as empty.
 */
package app.feed;

public final class NonEmptyKeyRule implements FeedFilter {
    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean accept(VideoCacheItem videoCacheItem) {
        String id = videoCacheItem.id;
        if (id == null || id.length() == 0) {
            return false;
        }
        String awemeData = videoCacheItem.awemeData;
        return awemeData != null && awemeData.length() != 0;
    }
}
