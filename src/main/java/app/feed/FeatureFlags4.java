package app.feed;

/**
 * Player, preload and surface switches, each read from the config by its key on first use.
 * Unset keys leave every switch off and every size at 0, which the callers treat as "no limit"
 * or "use the built-in value".
 */
public final class FeatureFlags4 {
    public static final LazyValue<Boolean> syncPosition = flag("player_sync_position");
    public static final LazyValue<Boolean> dedupPlayState = flag("player_dedup_play_state");
    public static final LazyValue<Boolean> asyncFrontMessage = flag("player_async_front_message");
    public static final LazyValue<Boolean> sizeCheckFlag = flag("speed_sample_size_check");
    public static final LazyValue<Long> minSizeFlag = LazyFactory.create(() -> ConfigManager2.getLong("speed_sample_min_size", 0L));
    public static final LazyValue<Integer> cancelBufferingSize = number("player_cancel_buffering_size");
    public static final LazyValue<Integer> preloadMode = number("preload_size_mode");
    public static final LazyValue<Integer> preloadLimit = number("preload_size_limit");
    public static final LazyValue<Integer> playThreadPriority = number("player_play_thread_priority");
    public static final LazyValue<Integer> msgThreadPriority = number("player_msg_thread_priority");
    public static final LazyValue<Integer> managerType = number("preload_manager_type");
    public static final LazyValue<Boolean> dummySurfaceCacheEnabled = flag("player_dummy_surface_cache");
    public static final LazyValue<Boolean> useNativeWindowRefresh = flag("player_native_window_refresh");
    public static final LazyValue<Boolean> entryCacheEnabled = flag("url_data_entry_cache");
    public static final LazyValue<Boolean> fileCacheEnabled = flag("url_data_file_cache");
    public static final LazyValue<Boolean> initOnDemand = flag("preload_init_on_demand");
    public static boolean useSimpleInit = ConfigManager2.getBoolean(false, "lynx_simple_init", false);

    private FeatureFlags4() {
    }

    private static LazyValue<Boolean> flag(String key) {
        return LazyFactory.create(() -> ConfigManager2.getBoolean(false, key, false));
    }

    private static LazyValue<Integer> number(String key) {
        return LazyFactory.create(() -> ConfigManager2.getInt(false, key, 0));
    }

    /** Which cache root each cache path uses; null when the config does not carry it. */
    public static com.ss.android.ugc.playerkit.exp.model.ExtCacheRootPathConfigExp getRootPathConfig() {
        return ConfigManager2.getObject(false, "ext_cache_root_path_config",
                com.ss.android.ugc.playerkit.exp.model.ExtCacheRootPathConfigExp.class);
    }

    public static boolean isAdaptivePreload() {
        return ConfigManager2.getBoolean(false, "preload_adaptive_size", false);
    }

    public static int minSize() {
        return ConfigManager2.getInt(false, "preload_min_size", 0);
    }

    public static int maxSize() {
        return ConfigManager2.getInt(false, "preload_max_size", 0);
    }

    public static int minSizeWithCheck() {
        return ConfigManager2.getInt(false, "preload_min_size_check_cache", 0);
    }

    public static int maxSizeWithCheck() {
        return ConfigManager2.getInt(false, "preload_max_size_check_cache", 0);
    }

    public static boolean clearAccelerateEnabled() {
        return ConfigManager2.getBoolean(false, "player_clear_accelerate", false);
    }

    public static boolean isSurfaceRefreshEnabled() {
        return ConfigManager2.getBoolean(false, "player_surface_refresh", false);
    }

    public static int preloadManagerInitMode() {
        return ConfigManager2.getInt(false, "preload_manager_init_mode", 0);
    }

    public static boolean isCacheEnabled() {
        return ConfigManager2.getBoolean(false, "player_wrapper_cache", false);
    }

    public static boolean isNewPlayPath() {
        return ConfigManager2.getBoolean(false, "player_new_play_path", false);
    }

    public static boolean isTtConfigOptEnabled() {
        return ConfigManager2.getBoolean(false, "player_tt_config_opt", false);
    }

    public static boolean isCodecWorkEnabled() {
        return ConfigManager2.getBoolean(false, "player_codec_work", false);
    }

    public static boolean checkPreRenderOnPrepare() {
        return ConfigManager2.getBoolean(false, "player_check_prerender_on_prepare", false);
    }

    public static boolean releaseCurrentOnPause() {
        return ConfigManager2.getBoolean(false, "player_release_current_on_pause", false);
    }

    public static boolean releasePreparedOnPause() {
        return ConfigManager2.getBoolean(false, "player_release_prepared_on_pause", false);
    }

    public static boolean releaseInactiveOnRecycle() {
        return ConfigManager2.getBoolean(false, "player_release_inactive_on_recycle", false);
    }

    public static boolean poolRecycleEnabled() {
        return ConfigManager2.getBoolean(false, "player_pool_recycle", false);
    }

    public static boolean startOnMainExecutor() {
        return ConfigManager2.getBoolean(false, "session_start_on_main_executor", false);
    }

    public static boolean isFrontDispatchEnabled() {
        return ConfigManager2.getBoolean(false, "player_front_dispatch", false);
    }

    public static boolean useDVideoPreload() {
        return ConfigManager2.getBoolean(false, "preload_use_dvideo", false);
    }

    public static boolean isFillInfoDisabled() {
        return ConfigManager2.getBoolean(false, "preload_disable_fill_info", false);
    }
}
