package app.feed;

/**
 * A page of a user's public videos, as the public items API takes it: an AwemeCacheKey whose kind
 * is the mode, key the user's sec id and tag the user's id. createTime is the max cursor,
 * updateTime the cursor, pageIndex the count and pageSize whether private items are filtered.
 */
public class ProfilePublicRequest extends AwemeCacheKey {
    public ProfilePublicRequest(int mode, long maxCursor, long cursor, String userId, String secUid, int count, int filterPrivate) {
        super(mode, maxCursor, cursor, secUid, userId, count, filterPrivate);
    }
}
