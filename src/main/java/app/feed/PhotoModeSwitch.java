package app.feed;

/**
 * Config value for the photo mode disk cache: above 0 gives photo mode its own image cache. Read on first use.
 */
public final class PhotoModeSwitch {
    public static final LazyValue<Integer> setting = LazyFactory.create(() -> LayeredConfigManager.getInt(false, "photo_mode_diskcache_opt", 0));

    private PhotoModeSwitch() {
    }
}
