package app.feed;

/**
 * The "ul_fresco_max_cache_size" experiment: the main image disk cache size in MB and the divisor
 * of the heap that sizes the image memory cache. 0 in either means "not set", and the image
 * pipeline then uses its own default.
 */
public final class AppPerfSettings {
    private static final AppPerfSettings NOT_SET = new AppPerfSettings();

    public int cacheSizeMb;
    public int maxHeapDivisor;

    /** NOT_SET also when no value is held at all (the config manager answers null for a key it never received). */
    public static AppPerfSettings get() {
        Object value = LayeredConfigManager.getObjectOr(true, "ul_fresco_max_cache_size", AppPerfSettings.class, NOT_SET);
        return value != null ? (AppPerfSettings) value : NOT_SET;
    }
}
