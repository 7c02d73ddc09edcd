package app.feed;

/**
 * Use INSTANCE: ConfigBucketUserCache.putUser matches configs by reference, not by the name.
 */
public final class RecUserType extends UserCacheConfig {
    public final static RecUserType INSTANCE = new RecUserType();

    public RecUserType() {
        super("rec_user", 1, (byte) 0);
    }
}
