/*
 * Fills the failure parameters in layers. Builder fields come first, drawn from the error, the
 * player context, the video model and the stats tracker. Keyed extras for URL type, CDN state and
 * config-source data follow, then the player's failure ext map, and finally extraParams. Each put
 * replaces an earlier value for the same key, so later layers win. The play URL and the duration
 * each fall back from the player to the video model or its session.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.PlayEventParamsBuilder;
import app.feed.PlaySessionParams;
import app.feed.PlayFailureEventParams;
import app.feed.SimPlayerFeedType;
import app.feed.PlayError;
import app.feed.PlayStats;
import app.feed.PlayStatsTracker;
import app.feed.PlayerExperimentConfigProvider;
import app.feed.PlayerConfigSource;
import app.feed.PlayerItemContext;
import app.feed.VideoSessionManager;
import app.feed.VideoModel;
import app.feed.VideoPlayFailExtMocMapKey;

import com.ss.android.ugc.playerkit.session.Session;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Builds the play-failure event parameters from the error, the player, the session and the config
 * source. call() returns the filled PlayFailureEventParams.
 */
public final class PlayEventCallable implements Callable {
    public final PlayError playError;
    public final PlayerItemContext playerContext;
    public final VideoModel videoModel;
    public final String playKey;
    public final PlayStats playStats;
    public final float speed;
    public final Long cacheKeyId;
    public final long failTime;
    public final PlaySessionParams callback;
    public final PlayerConfigSource configSource;
    public final HashMap extraParams;

    public PlayEventCallable(PlayError playError,
                             PlayerItemContext playerContext,
                             VideoModel videoModel,
                             String playKey,
                             SimPlayerFeedType feedType,
                             PlayStats playStats,
                             float speed,
                             Long cacheKeyId,
                             long failTime,
                             PlaySessionParams callback, PlayerConfigSource configSource, HashMap extraParams) {
        this.playError = playError;
        this.playerContext = playerContext;
        this.videoModel = videoModel;
        this.playKey = playKey;
        this.feedType = feedType;
        this.playStats = playStats;
        this.speed = speed;
        this.cacheKeyId = cacheKeyId;
        this.failTime = failTime;
        this.callback = callback;
        this.configSource = configSource;
        this.extraParams = extraParams;
    }

    public final SimPlayerFeedType feedType;

    @Override
    public final Object call() {
        String playUrl = null;
        // For a surface tag "main" and a diff of 2, this gives "main, surface_diff_2".
        String surfaceInfo = playError.surfaceTag + ", surface_diff_" + playError.surfaceDiff;
        if (playerContext != null) {
            playUrl = playerContext.getPlayUrl();
        }
        // Fall back to the session's URL when the player has none.
        if (playUrl == null && videoModel != null) {
            // The session is found by the video model's URI. If there is no session, playUrl stays
            // null and is still written to the params.
            Session session = VideoSessionManager.INSTANCE.getSession(videoModel.getUri());
            if (session != null) {
                playUrl = session.url;
            }
        }

        PlayEventParamsBuilder builder = new PlayEventParamsBuilder((byte) 0);
        builder.params.playKey = playKey;
        builder.params.surfaceInfo = surfaceInfo;
        builder.params.resolution = playError.resolution;
        builder.params.playerTag = PlayStatsTracker.getPlayerTag(playerContext);
        builder.params.errorCode = String.valueOf(playError.errorCode);
        // The boolean is reported as the string "1" or "0".
        builder.params.hardwareDecode = String.valueOf(playError.hardwareDecode ? 1 : 0);
        builder.params.sessionId = String.valueOf(playError.sessionId);
        builder.params.traceId = String.valueOf(playError.sessionId);
        builder.params.extras = playError.extras;
        builder.params.startupTime = PlayStatsTracker.getStartupTime(playStats, videoModel);
        builder.params.playUrl = playUrl;
        // A non-positive player duration is replaced by the video model's.
        long duration = playerContext != null ? playerContext.getDuration() : -1L;
        // With no player, the duration starts at -1. A player duration of 0 and a model duration
        // of 15000 report 15000. If there is no model, a non-positive value is kept as is.
        if (duration <= 0L && videoModel != null) {
            duration = (long) videoModel.duration;
        }
        builder.duration(duration);
        builder.params.waitTime = PlayStatsTracker.getWaitTime(playStats, videoModel);
        builder.params.preloadState = String.valueOf(PlayStatsTracker.getPreloadState(playStats));
        builder.params.speed = speed;
        builder.duration(duration);
        // When the new-key experiment is on, the session manager supplies the key for playKey.
        // Otherwise the Long is stringified, so a null cacheKeyId becomes "null".
        builder.params.cacheKey = PlayerExperimentConfigProvider.isNewKeyEnabled() ? VideoSessionManager.INSTANCE.getSessionKey(playKey) : String.valueOf(cacheKeyId);
        PlayFailureEventParams params = builder.params;
        params.put("is_empty_url", playError.emptyUrl);
        params.put("onfailed_t", failTime);
        // -1 marks the absence of session callback parameters.
        params.put("url_type", callback == null ? -1 : callback.urlType);
        if (videoModel != null) {
            // playStats is dereferenced whenever a video model exists, so callers must supply it
            // in that case. The 0/1 flag comes from shouldPreload for the resolved URL.
            params.put("is_cdn_expired", playStats.shouldPreload(playUrl, videoModel) ? 1 : 0);
            Session session = VideoSessionManager.INSTANCE.getSession(videoModel.getUri());
            // A missing session for the URI is reported as -1.
            params.put("cdn_url_num", session != null ? session.cdnUrlCandidatesNum : -1);
        }

        if (configSource != null) {
            params.put("play_type", configSource.getPlayerExperiment());
            // These int-keyed config entries are added after play_type, so they can replace it.
            params.putAll(configSource.getMapWithInt(playKey, playError.sessionId));
            HashMap<String, Object> backup = configSource.getMap(playKey);
            if (backup != null) {
                Object storyType = backup.get("story_type");
                // story_type is copied only when it is a String. Other types are skipped.
                if (storyType != null && storyType instanceof String) {
                    params.put("story_type", storyType);
                }
            }

        }

        // Entries from the player's failure ext map override config-source values that share a
        // key.
        Map<String, Object> extMap = playerContext != null ? playerContext.getExtraMap(VideoPlayFailExtMocMapKey.INSTANCE) : null;
        if (extMap != null && !extMap.isEmpty()) {
            for (String key : extMap.keySet()) {
                params.put(key, extMap.get(key));
            }
        }

        // extraParams go last, so they replace any earlier key in the map.
        params.putAll(extraParams);
        return params;
    }


}
