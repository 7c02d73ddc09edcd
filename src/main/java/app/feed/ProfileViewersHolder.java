/*
 * Reads the profile viewers experiment config lazily. It also keeps an all-false config as a
 * default.
 */
package app.feed;

public final class ProfileViewersHolder {
    public static final LazyFactoryValue configLazy = LazyFactory.create(IndexedLazyValueTable.get(17));
    public static final ProfileViewersExpConfig DEFAULT_CONFIG = new ProfileViewersExpConfig((byte) 0);

    public static boolean isViewersEnabled() {
        ProfileViewersExpConfig profileViewersExpConfig = (ProfileViewersExpConfig) configLazy.getValue();
        // A null config counts as disabled, as does a config whose viewersEnable is false.
        return profileViewersExpConfig != null && profileViewersExpConfig.viewersEnable;
    }
}
