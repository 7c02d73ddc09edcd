package app.feed;

/**
 * A page of a user's public videos, as the public items API takes it: the cursors (createTime is
 * the max cursor, updateTime the cursor), the user's sec id (key) and id, the count (pageIndex)
 * and whether private items are filtered (pageSize).
 */
public class ProfilePublicRequest {
    public final int mode;
    public final long createTime;
    public final long updateTime;
    public final String userId;
    public final String key;
    public final int pageIndex;
    public final int pageSize;

    public ProfilePublicRequest(int mode, long maxCursor, long cursor, String userId, String secUid, int count, int filterPrivate) {
        this.mode = mode;
        this.createTime = maxCursor;
        this.updateTime = cursor;
        this.userId = userId;
        this.key = secUid;
        this.pageIndex = count;
        this.pageSize = filterPrivate;
    }
}
