package app.feed;

import com.ss.android.ugc.playerkit.model.LoadControlConfig;
import com.ss.android.ugc.playerkit.model.PlayerSessionThreadPriorityConfig;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The player's experiment switches and tuning values (preloading, pre-rendering, surfaces, tracing,
 * play-session reporting, engine options). Each is off, zero or empty unless an experiment sets it,
 * and no experiment is served to this build, so the player runs its plain path.
 */
public final class PlayerExperimentConfigProvider {
    private static final boolean OFF = false;
    private static final int NONE = 0;
    public static final Lazy<Boolean> PREFER_HDR = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> REWRITE_PLAY_URL = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> USE_PRELOADED_BITRATE = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> bindFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> bufferWindowFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> clearStreamSelectorFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> copyOnWriteEnabled = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> deferSurface = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> delayPlayTask = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> deviceCheckFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> disableParams = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> enablePreloadFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> extraParamsEnabled = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> loopFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> mergeCachedSession = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> nativeCpuManager = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> pqLayerResetEnabled = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> preRenderEnabled = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> preRenderRetryEnabled = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> preloadFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> qualityFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> recordPreloadTimes = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> reportMergeEnabled = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> reportWhenEmpty = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> resetOnRelease = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> skipFfmpegLoadFlag = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> skipScheduledPost = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> trackScrollAlways = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> useConfigParams = LazyKt.lazy(() -> OFF);
    public static final Lazy<Boolean> useTextureView = LazyKt.lazy(() -> OFF);
    public static final Lazy<Integer> bitrateMode = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> bufferDuration = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> engineOption1600 = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> heightDiffThreshold = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> maxRecordCount = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> minLevel = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> playLoopOption604 = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> playLoopOption605 = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> playLoopOption857 = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> playbackSpeedFlag = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> preRenderRetryDelay = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> timeoutLimit = LazyKt.lazy(() -> NONE);
    public static final Lazy<Integer> widthDiffThreshold = LazyKt.lazy(() -> NONE);
    public static final Lazy<String> minCache = LazyKt.lazy(() -> "");
    public static final Lazy<String> playLoopOption715 = LazyKt.lazy(() -> "");
    public static final Lazy<LoadControlConfig> loadControlConfig = LazyKt.lazy(() -> null);

    private PlayerExperimentConfigProvider() {
    }

    /** Nothing to load: the values above are fixed. */
    public static void prepare() {
    }

    public static boolean alwaysQueryCachePath() {
        return OFF;
    }

    public static boolean asyncSetSurface() {
        return OFF;
    }

    public static boolean byteCacheEnabled() {
        return OFF;
    }

    public static boolean cacheEnabled() {
        return OFF;
    }

    public static boolean debugLogEnabled() {
        return OFF;
    }

    public static boolean decodeFlagEnabled() {
        return OFF;
    }

    public static boolean dedupFullProgress() {
        return OFF;
    }

    public static boolean deferWhenFast() {
        return OFF;
    }

    public static boolean getDefaultAbandonP2p() {
        return OFF;
    }

    public static boolean isCustomInfoEnabled() {
        return OFF;
    }

    public static boolean isDebugEnabled() {
        return OFF;
    }

    public static boolean isFeatureA() {
        return OFF;
    }

    public static boolean isFeatureB() {
        return OFF;
    }

    public static boolean isHdrEnabled() {
        return OFF;
    }

    public static boolean isLegacyStatsDisabled() {
        return OFF;
    }

    public static boolean isLogEnabled() {
        return OFF;
    }

    public static boolean isNewKeyEnabled() {
        return OFF;
    }

    public static boolean isOption766Enabled() {
        return OFF;
    }

    public static boolean isPersonalQualityOptEnabled() {
        return OFF;
    }

    public static boolean isPlayLoopEnabled() {
        return OFF;
    }

    public static boolean isPlayTraceEnabled() {
        return OFF;
    }

    public static boolean isPlayUrlRewriteEnabled() {
        return OFF;
    }

    public static boolean isPlayerPreload() {
        return OFF;
    }

    public static boolean isPreloadDisabled() {
        return OFF;
    }

    public static boolean isPrimaryUrlHookEnabled() {
        return OFF;
    }

    public static boolean isProgressDedupeEnabled() {
        return OFF;
    }

    public static boolean isReportEnabled() {
        return OFF;
    }

    public static boolean isSelectionEnabled() {
        return OFF;
    }

    public static boolean isSelectionSupported() {
        return OFF;
    }

    public static boolean isSessionFallback() {
        return OFF;
    }

    public static boolean isStrategyDisabled() {
        return OFF;
    }

    public static boolean isSurfaceFlag() {
        return OFF;
    }

    public static boolean isTrackingEnabled() {
        return OFF;
    }

    public static boolean legacyPrepare() {
        return OFF;
    }

    public static boolean logStackTrace() {
        return OFF;
    }

    public static boolean logStackTraces() {
        return OFF;
    }

    public static boolean preRenderFlushEnabled() {
        return OFF;
    }

    public static boolean preRenderOnMainThread() {
        return OFF;
    }

    public static boolean preloadForLastPlayed() {
        return OFF;
    }

    public static boolean preloadOnBuffered() {
        return OFF;
    }

    public static boolean preloadOnComplete() {
        return OFF;
    }

    public static boolean preloadOnFirstFrame() {
        return OFF;
    }

    public static boolean preloadOnProgress() {
        return OFF;
    }

    public static boolean shouldAppendCommonParams() {
        return OFF;
    }

    public static boolean skipWhenReversed() {
        return OFF;
    }

    public static boolean stopSkipped() {
        return OFF;
    }

    public static boolean traceEnabled() {
        return OFF;
    }

    public static boolean useBufferedGate() {
        return OFF;
    }

    public static boolean useConfigOptPageType() {
        return OFF;
    }

    public static boolean useDelayedSurface() {
        return OFF;
    }

    public static boolean useMainThreadPlay() {
        return OFF;
    }

    public static boolean useSharedMainHandler() {
        return OFF;
    }

    public static boolean useWeakListener() {
        return OFF;
    }

    public static Boolean isViewTagEnabled() {
        return OFF;
    }

    public static int asyncReleaseMode() {
        return NONE;
    }

    public static int audioModeFlag() {
        return NONE;
    }

    public static int audioTrackMode() {
        return NONE;
    }

    public static int audioTrackValue() {
        return NONE;
    }

    public static int cachedPlays() {
        return NONE;
    }

    public static int getCacheLimit() {
        return NONE;
    }

    public static int getEventFlags() {
        return NONE;
    }

    public static int getSceneMode() {
        return NONE;
    }

    public static int surfaceLevel() {
        return NONE;
    }

    public static int threadPriorityMode() {
        return NONE;
    }

    public static int traceLevel() {
        return NONE;
    }

    public static long bufferedTriggerInterval() {
        return NONE;
    }

    public static long bufferedTriggerThreshold() {
        return NONE;
    }

    public static List<Double> bufferedTimeIntervals() {
        return Collections.emptyList();
    }

    public static List<Double> progressIntervals() {
        return Collections.emptyList();
    }

    public static PlayerSessionThreadPriorityConfig threadPriorityConfig() {
        return null;
    }
}
