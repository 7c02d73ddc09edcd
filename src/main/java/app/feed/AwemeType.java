package app.feed;

/**
 * Use INSTANCE: ConfigBucketUserCache.putUser matches configs by reference, so a new AwemeType finds no
 * bucket.
 */
public final class AwemeType extends UserCacheConfig {
    public final static AwemeType INSTANCE = new AwemeType();

    public AwemeType() {
        super("aweme", 1, (byte) 0);
    }
}
