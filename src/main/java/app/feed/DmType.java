package app.feed;

/**
 * Use INSTANCE: ConfigBucketUserCache.putUser matches configs by reference, not by the "dm" name.
 */
public final class DmType extends UserCacheConfig {
    public final static DmType INSTANCE = new DmType();

    public DmType() {
        super("dm", 4, (byte) 0);
    }
}
