package app.feed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The play statistics of the player kit, by video, that the play reports read. Values that only
 * the player engine, its bitrate selector or its preloader would record are answered as unknown
 * (-1 or null): those pieces are plain stand-ins that record nothing.
 */
public final class PlayStatsTracker {
    /** When the bitrate selector last picked a gear, or -1 when it has not. */
    public static volatile long lastSelectTime = -1L;

    /**
     * Per-video play bookkeeping kept by PlayListenerDispatcher, keyed by video id and bounded like
     * the dispatcher's own flag caches: when the play started, whether it rendered, its play
     * state (1 started, 2 rendered, 3 failed before first frame, 4 failed after it), its progress
     * count for the stop report (nothing in the tree counts progress yet, so the stop report
     * reads 0) and its finished seeks.
     */
    public static final Map<String, Long> playStartTimes = Collections.synchronizedMap(new FifoBoundedCache<>(20));
    public static final Map<String, Boolean> renderedFlags = Collections.synchronizedMap(new FifoBoundedCache<>(20));
    public static final Map<String, Integer> playStates = Collections.synchronizedMap(new FifoBoundedCache<>(20));
    public static final Map<String, Integer> progressCounts = Collections.synchronizedMap(new FifoBoundedCache<>(20));
    private static final Map<String, Integer> seekCounts = Collections.synchronizedMap(new FifoBoundedCache<>(20));

    private PlayStatsTracker() {
    }

    /** The seeks finished for the video so far, 0 when none was counted. */
    public static int getSeekCount(String videoId) {
        Integer count = seekCounts.get(videoId);
        return count == null ? 0 : count;
    }

    public static void setSeekCount(String videoId, int count) {
        seekCounts.put(videoId, count);
    }

    /** Told when the video's play completed, with the status the player gave; nothing in the tree reads it back. */
    public static void recordPlayCompleted(String videoId, int status) {
    }

    /**
     * Reports a buffering start or end of the video to the play reporter. fromPlayer is true for
     * the player's buffering callback and false for the decoder's.
     */
    public static void reportBuffering(PlayerKitConfig config, PlayStats stats, PlayerItemContext playerContext, String videoId,
            boolean buffering, PlaySessionParams playerParams, boolean fromPlayer, HashMap<String, Object> extras) {
        PlayReporter.getInstance().reportBuffering(videoId, buffering, fromPlayer, extras);
    }

    /** Whether the player's preload statistics count the model as preloaded; false without them. */
    public static boolean isPreloaded(PlayStats stats, VideoModel model) {
        return stats != null && model != null && stats.isPreloaded(model);
    }

    /** The feed type the play reports are made for, from the player config. */
    public static SimPlayerFeedType getDecoderType(PlayerKitConfig config) {
        return config == null ? null : config.getSimPlayerConfig();
    }

    /** The model the player holds for the video, or null without a player. */
    public static VideoModel getDecodeResult(PlayerItemContext playerContext, String videoId) {
        return playerContext == null ? null : playerContext.getDecodeResult(videoId);
    }

    /** The player tag of the model the player plays, or null without a player or model. */
    public static String getPlayerTag(PlayerItemContext playerContext) {
        VideoModel model = playerContext == null ? null : playerContext.getUrlModel();
        return model == null ? null : model.playerTag;
    }

    /** The bitrate of the stream picked for the model, or -1 when none was picked. */
    public static int getBitrate(VideoModel model) {
        if (model == null || model.cachedModel == null) {
            return -1;
        }
        return model.cachedModel.getBitRate();
    }

    /** The bitrate of the audio track the engine picked: unknown (-1), the engine is a stand-in. */
    public static int getAudioBitrate(VideoModel model) {
        return -1;
    }

    /** The bitrates of the model's gears, comma separated, or null when it has none. */
    public static String getClientBitrateSet(VideoModel model) {
        List<PreloadSpec> specs = model == null ? null : model.getBitrateList();
        if (specs == null || specs.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (PreloadSpec spec : specs) {
            if (spec == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(spec.getBitRate());
        }
        return sb.toString();
    }

    /**
     * The gear bitrates of the video played under this id, as getClientBitrateSet gives them for a
     * model: unknown (null), the tracker keeps no model by id and the engine is a stand-in.
     */
    public static String getClientBitrateSetForId(String videoId) {
        return null;
    }

    /** The index of the speed the video under this id plays at: unknown (-1), the engine is a stand-in. */
    public static int getSpeedIndex(String videoId) {
        return -1;
    }

    /**
     * Reported as the play event's preloadTime; PlaybackInfoCallable also divides the preloaded
     * bytes by it for preload_percent. Unknown (-1), the preloader is a stand-in.
     */
    public static long getPreloadTime(PlayStats stats, VideoModel model) {
        return -1L;
    }

    /** The bytes of the video the player has cached: unknown (-1), the engine is a stand-in. */
    public static int getCachedSize(PlayerItemContext playerContext, String videoId) {
        return -1;
    }

    /** The bytes the player has buffered ahead of the position, or -1 without a player. */
    public static int getBufferedSize(PlayerItemContext playerContext, String videoId) {
        return playerContext == null ? -1 : playerContext.getBufferSize();
    }

    /** The size the preloader really loaded: unknown (-1), the preloader is a stand-in. */
    public static int getPreloadSize(PlayStats stats) {
        return -1;
    }

    /** The codec of the gear picked for the source: "bytevc1" or "h264", or null when none was picked. */
    public static String getCodec(String key) {
        PreloadSpec gear = VideoSessionManager.INSTANCE.getBitrateModel(key);
        return gear == null ? null : gear.isBytevc1() == 1 ? "bytevc1" : "h264";
    }

    /** The codec of the gear picked for the model's source, or null without a model. */
    public static String getVideoCodec(VideoModel model) {
        return model == null ? null : getCodec(model.sourceId);
    }

    /** Why the engine fell back to another codec: none, the engine is a stand-in. */
    public static String getFallbackReason(VideoModel model) {
        return null;
    }

    /** The player's type as the reports name it: its decoder name, or "unknown" without a player. */
    public static String getPlayerType(PlayerItemContext playerContext) {
        return playerContext != null ? playerContext.getDecoderName() : "unknown";
    }

    /** The session's video key for the model's source, or null without a model. */
    public static String getVideoKey(VideoModel model) {
        return model == null ? null : VideoSessionManager.INSTANCE.getVideoKey(model.sourceId);
    }

    /** Reported as a failed play's startup time: unknown (-1), the engine is a stand-in. */
    public static long getStartupTime(PlayStats stats, VideoModel model) {
        return -1L;
    }

    /** Reported as a failed play's wait time: unknown (-1), the engine is a stand-in. */
    public static long getWaitTime(PlayStats stats, VideoModel model) {
        return -1L;
    }

    /** Reported as a failed play's preload state: unknown (-1), the preloader is a stand-in. */
    public static int getPreloadState(PlayStats stats) {
        return -1;
    }
}
