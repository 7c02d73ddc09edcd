package app.feed;

/**
 * Plain stand-in for the settings-server switches of the player, preload and surface code: their
 * keys appear nowhere in the tree, so each answers its absent state (every switch off, every size
 * and mode 0, which the callers treat as "no limit" or "use the built-in value", no cache root
 * config).
 */
public final class PlayerPreloadFeatureFlags {
    public static final LazyValue<Boolean> syncPosition = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> dedupPlayState = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> asyncFrontMessage = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> sizeCheckFlag = LazyFactory.create(() -> false);
    public static final LazyValue<Long> minSizeFlag = LazyFactory.create(() -> 0L);
    public static final LazyValue<Integer> cancelBufferingSize = LazyFactory.create(() -> 0);
    public static final LazyValue<Integer> preloadMode = LazyFactory.create(() -> 0);
    public static final LazyValue<Integer> preloadLimit = LazyFactory.create(() -> 0);
    public static final LazyValue<Integer> playThreadPriority = LazyFactory.create(() -> 0);
    public static final LazyValue<Integer> msgThreadPriority = LazyFactory.create(() -> 0);
    public static final LazyValue<Integer> managerType = LazyFactory.create(() -> 0);
    public static final LazyValue<Boolean> dummySurfaceCacheEnabled = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> useNativeWindowRefresh = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> entryCacheEnabled = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> fileCacheEnabled = LazyFactory.create(() -> false);
    public static final LazyValue<Boolean> initOnDemand = LazyFactory.create(() -> false);
    public static boolean useSimpleInit = false;

    private PlayerPreloadFeatureFlags() {
    }

    /** Which cache root each cache path uses: none. */
    public static com.ss.android.ugc.playerkit.exp.model.ExtCacheRootPathConfigExp getRootPathConfig() {
        return null;
    }

    public static boolean isAdaptivePreload() {
        return false;
    }

    public static int minSize() {
        return 0;
    }

    public static int maxSize() {
        return 0;
    }

    public static int minSizeWithCheck() {
        return 0;
    }

    public static int maxSizeWithCheck() {
        return 0;
    }

    public static boolean clearAccelerateEnabled() {
        return false;
    }

    public static boolean isSurfaceRefreshEnabled() {
        return false;
    }

    public static int preloadManagerInitMode() {
        return 0;
    }

    public static boolean isCacheEnabled() {
        return false;
    }

    public static boolean isNewPlayPath() {
        return false;
    }

    public static boolean isTtConfigOptEnabled() {
        return false;
    }

    public static boolean isCodecWorkEnabled() {
        return false;
    }

    public static boolean checkPreRenderOnPrepare() {
        return false;
    }

    public static boolean releaseCurrentOnPause() {
        return false;
    }

    public static boolean releasePreparedOnPause() {
        return false;
    }

    public static boolean releaseInactiveOnRecycle() {
        return false;
    }

    public static boolean poolRecycleEnabled() {
        return false;
    }

    public static boolean startOnMainExecutor() {
        return false;
    }

    public static boolean isFrontDispatchEnabled() {
        return false;
    }

    public static boolean useDVideoPreload() {
        return false;
    }

    public static boolean isFillInfoDisabled() {
        return false;
    }
}
