package app.feed;

/**
 * Use INSTANCE: ConfigBucketUserCache.putUser matches configs by reference, not by the "profile" name.
 */
public final class ProfileType extends UserCacheConfig {
    public final static ProfileType INSTANCE = new ProfileType();

    public ProfileType() {
        super("profile", 12, (byte) 0);
    }
}
