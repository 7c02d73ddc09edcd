package app.feed;

/**
 * Use INSTANCE: ConfigBucketUserCache.putUser matches configs by reference, so a copy is ignored.
 */
public final class CommentUserCacheConfig extends UserCacheConfig {
    public final static CommentUserCacheConfig INSTANCE = new CommentUserCacheConfig();

    public CommentUserCacheConfig() {
        super("comment", 1, (byte) 0);
    }
}
