/*
 * Assembles a super-resolution and playback report. Optional fields are read from the srInfo JSON,
 * and zero or empty defaults apply when the JSON is absent. Player and network timing stats,
 * tracker values and feed-specific extras are merged into an SrEventParams. The tracker's recorded
 * play state is then mapped to end_state and request_state codes. Unless legacy stats are
 * disabled, a JSON summary of stage timestamps is added. Each put overrides an earlier key, so the
 * order decides which source wins. The closing fixed keys (new_key, play_url, onexit_t, the
 * hashes, end_state, request_state, req_phase_t) are written after extraParams and the
 * config-source map.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.PlayerExperimentConfigProvider;
import app.feed.PlaySessionParams;
import app.feed.SimPlayerFeedType;
import app.feed.PlayStats;
import app.feed.PlayStatsTracker;
import app.feed.PlayerConfigSource;
import app.feed.PlayerItemContext;
import app.feed.PlayerStats;
import app.feed.VideoSessionManager;
import app.feed.SrEventBuilder;
import app.feed.SrEventParams;
import app.feed.PlayerNetworkTimingStats;
import app.feed.VideoModel;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SrEventCallable implements Callable {
    public final JSONObject srInfo;
    public final PlayerItemContext playerContext;
    public final String playKey;
    public final SimPlayerFeedType feedType;
    public final boolean cached;
    public final PlayStats playStats;
    public final VideoModel videoModel;
    public final Long cacheKeyId;
    public final long failTime;
    public final int preloadIndex;
    public final int preloadSize;
    public final PlaySessionParams callback;
    public final PlayerConfigSource configSource;
    public final HashMap extraParams;
    public final long exitTime;

    public SrEventCallable(JSONObject srInfo,
                           PlayerItemContext playerContext,
                           String playKey,
                           SimPlayerFeedType feedType,
                           boolean cached,
                           PlayStats playStats,
                           VideoModel videoModel,
                           Long cacheKeyId,
                           long failTime,
                           int preloadIndex,
                           int preloadSize,
                           PlaySessionParams callback, PlayerConfigSource configSource, HashMap extraParams, long exitTime) {
        this.srInfo = srInfo;
        this.playerContext = playerContext;
        this.playKey = playKey;
        this.feedType = feedType;
        this.cached = cached;
        this.playStats = playStats;
        this.videoModel = videoModel;
        this.cacheKeyId = cacheKeyId;
        this.failTime = failTime;
        this.preloadIndex = preloadIndex;
        this.preloadSize = preloadSize;
        this.callback = callback;
        this.configSource = configSource;
        this.extraParams = extraParams;
        this.exitTime = exitTime;
    }

    @Override
    public final Object call() throws JSONException {
        // These fresh objects stand in when there is no player context, so the stats reads further
        // down always have an object. A player context replaces them with its own results.
        PlayerStats playerStats = new PlayerStats();
        PlayerNetworkTimingStats timingStats = new PlayerNetworkTimingStats();
        // optBoolean yields false when the key is absent, so a missing flag reports 0.
        boolean isSuperResolution = srInfo != null && srInfo.optBoolean("is_super_resolution");
        int srFailReason = srInfo == null ? 0 : srInfo.optInt("sr_fail_reason");

        int srEffectErrorCode = srInfo == null ? 0 : srInfo.optInt("sr_effect_error_code");
        String srEffectErrorStr = srInfo == null ? "" : srInfo.optString("sr_effect_error_str");
        // The algorithm type defaults to 1, both when the JSON is missing and when the key is
        // absent. The other numeric fields default to 0.
        float srAlgorithmType = srInfo == null ? 1 : (float) srInfo.optDouble("sr_algorithm_type", 1);
        double srPerEffectAverageTime = srInfo == null ? 0 : srInfo.optDouble("sr_per_effect_average_time", 0);

        // Engine seek, pause and speed counters default to 0 and the quality string defaults to ""
        // through the opt getters.
        int seekCount = srInfo == null ? 0 : srInfo.optInt("engine_seek_count");
        long seekTime = srInfo == null ? 0 : srInfo.optLong("engine_seek_time");
        int uPauseCount = srInfo == null ? 0 : srInfo.optInt("engine_uPause_count");
        long uPauseTime = srInfo == null ? 0 : srInfo.optLong("engine_uPause_time");
        int tPauseCount = srInfo == null ? 0 : srInfo.optInt("engine_tPause_count");
        long tPauseTime = srInfo == null ? 0 : srInfo.optLong("engine_tPause_time");
        int hasSpeed = srInfo == null ? 0 : srInfo.optInt("engine_has_speed");
        String ttvqmString = srInfo == null ? "" : srInfo.optString("engine_ttvqm_string");

        if (playerContext != null) {
            playerStats = playerContext.getPlayerStats(playKey);
            timingStats = playerContext.getTimingStats(playKey);
        }

        SrEventBuilder builder = new SrEventBuilder((byte) 0);
        builder.params.feedType = feedType;
        builder.params.cached = cached ? 1 : 0;
        builder.params.isSuperResolution = isSuperResolution ? 1 : 0;
        builder.params.srFailReason = srFailReason;
        builder.params.algorithmType = srAlgorithmType;
        builder.params.waitTime = PlayStatsTracker.getWaitTime(playStats, videoModel);
        // The bitrate list is null when legacy stats are disabled or when the model or stats are
        // missing.
        builder.params.bitrateList = PlayerExperimentConfigProvider.isLegacyStatsDisabled() || videoModel == null || playStats == null ? null : playStats.getBitrateList(videoModel);
        builder.params.prepareTime = playerStats.prepareTimeMs;
        builder.params.firstFrameTime = playerStats.firstFrameTimeMs;
        builder.params.renderTime = playerStats.renderTimeMs;
        builder.params.bufferTime = playerStats.bufferTimeMs;
        builder.params.stallTime = playerStats.stallTime;
        builder.params.stallCount = playerStats.stallCount;
        builder.params.bufferCount = playerStats.bufferCount;
        builder.params.connectTime = timingStats.connectTime;
        builder.params.totalTime = timingStats.totalTime;
        builder.params.sslTime = timingStats.sslTime;
        builder.params.dnsTime = timingStats.dnsTime;
        builder.params.sendTime = timingStats.sendTime;
        builder.params.networkWaitTime = timingStats.waitTime;
        builder.params.receiveTime = timingStats.receiveTime;
        // This uses the same cache-key rule as the failure event: session key under the new-key
        // experiment, otherwise the stringified id, where null gives "null".
        builder.params.cacheKey = PlayerExperimentConfigProvider.isNewKeyEnabled() ? VideoSessionManager.INSTANCE.getSessionKey(playKey) : String.valueOf(cacheKeyId);
        builder.params.codec = PlayStatsTracker.getCodec(playKey);
        builder.params.playerType = PlayStatsTracker.getPlayerType(playerContext);
        builder.params.failTime = failTime;
        // Only a positive failTime counts as a failure. Values of 0 or -1 give 0.
        builder.params.hasFail = failTime > 0 ? 1 : 0;
        builder.params.seekCount = seekCount;
        builder.params.seekTime = seekTime;
        builder.params.hasSpeed = hasSpeed;
        builder.params.uPauseCount = uPauseCount;
        builder.params.uPauseTime = uPauseTime;
        builder.params.tPauseCount = tPauseCount;
        builder.params.tPauseTime = tPauseTime;
        builder.params.ttvqm = ttvqmString;
        SrEventParams params = builder.params;
        // The three effect fields are always written, with 0 or "" when no JSON exists.
        params.put("sr_effect_error_str", srEffectErrorStr);
        params.put("sr_effect_error_code", srEffectErrorCode);
        params.put("sr_per_effect_average_time", srPerEffectAverageTime);
        // Only DEFAULT and D_FEED carry codec, video key, preload position and start time, and
        // they merge the callback's extras. url_type is put after those extras, so it replaces any
        // url_type they hold.
        if (
                SimPlayerFeedType.DEFAULT == feedType || SimPlayerFeedType.D_FEED == feedType
        ) {
            builder.params.videoCodec = PlayStatsTracker.getVideoCodec(videoModel);
            builder.params.videoKey = PlayStatsTracker.getVideoKey(videoModel);
            builder.params.preloadIndex = preloadIndex;
            builder.params.preloadSize = preloadSize;
            if (playerContext != null) {
                builder.params.startTime = playerContext.getStartTime();
            }
            if (callback != null) {
                params.putAll(callback.extras);
            }
            params.put("url_type", callback == null ? -1 : callback.urlType);
        } else {
            // Other feed types still get url_type, with -1 when there is no callback.
            params.put("url_type", callback == null ? -1 : callback.urlType);
        }
        if (SimPlayerFeedType.T_FEED == feedType) {
            // Audio fields are added only for T_FEED and default to 0.
            params.put("audio_bitrate", srInfo == null ? 0 : srInfo.optLong("audio_bitrate"));
            params.put("audio_codec_format", srInfo == null ? 0 : srInfo.optInt("audio_codec_format"));
        }
        if (configSource != null) {
            params.put("play_type", configSource.getPlayerExperiment());
            // Config-source entries are derived from the play key and the JSON. They land after
            // play_type and can replace it.
            params.putAll(configSource.getMapWithJson(playKey, srInfo));
        }

        // extraParams override every earlier key, but the keys written below override extraParams.
        params.putAll(extraParams);

        // Translate the tracked request state into request/end state codes.
        int newRequestState = 1;
        int newEndState = 0;
        // The state is looked up in the tracker's map by playKey. With no tracked state, or a
        // state outside 1 to 5, the result is request_state 1 and end_state 0, the same as state
        // 2. State 1 gives 0 and 1, state 3 gives 2 and 3, state 4 gives 1 and 2, and state 5
        // gives 1 and 4.
        Integer reqState = PlayStatsTracker.playStates.get(playKey);
        if (reqState != null) {
            switch (reqState) {
                case 1:
                    newRequestState = 0;
                    newEndState = 1;
                    break;
                case 2:
                    newRequestState = 1;
                    break;
                case 3:
                    newEndState = 3;
                    newRequestState = 2;
                    break;
                case 4:
                    newEndState = 2;
                    break;
                case 5:
                    newEndState = 4;
                    break;
                default:
                    break;
            }
        }

        // new_key falls back to playKey when the JSON is missing or its new_key is empty.
        // optString returns "" for an absent key.
        String newKey = srInfo == null ? playKey : TextUtils.isEmpty(srInfo.optString("new_key")) ? playKey : srInfo.optString("new_key");
        // play_url is "" when the JSON or the key is absent.
        String playUrl = srInfo == null ? "" : srInfo.optString("play_url", "");

        params.put("new_key", newKey);
        params.put("play_url", playUrl);
        params.put("onexit_t", exitTime);
        // Both hashes are reported as 0 when there is no JSON.
        params.put("engine_hash", srInfo == null ? 0 : srInfo.optInt("engine_hash"));
        params.put("surface_hash", srInfo == null ? 0 : srInfo.optInt("surface_hash"));
        params.put("end_state", newEndState);
        params.put("request_state", newRequestState);

        // Stage timings are reported only while legacy stats are enabled and the callback has a
        // stage-time map.
        if (!PlayerExperimentConfigProvider.isLegacyStatsDisabled()) {
            Map<String, Object> stageTime = callback != null ? callback.stageTimes : null;
            if (stageTime != null) {
                // setsurface_t is written only when the surface time was recorded.
                if (stageTime.containsKey("surface_set_time")) {
                    params.put("setsurface_t", stageTime.get("surface_set_time"));
                }
                // Only recorded stage keys are copied, under report names: for example,
                // prepare_start_time becomes req_t. An empty stage map still produces "{}".
                JSONObject reqPhase = new JSONObject();
                if (stageTime.containsKey("prepare_start_time")) {
                    // JSONObject.put can throw JSONException, which call() declares and passes to
                    // its caller.
                    reqPhase.put("req_t", stageTime.get("prepare_start_time"));
                }
                if (stageTime.containsKey("dns_end_t")) {
                    reqPhase.put("dns_end_t", stageTime.get("dns_end_t"));
                }
                if (stageTime.containsKey("tran_ct")) {
                    reqPhase.put("tcp_con", stageTime.get("tran_ct"));
                }
                if (stageTime.containsKey("tran_ft")) {
                    reqPhase.put("http_res", stageTime.get("tran_ft"));
                }
                if (stageTime.containsKey("re_f_videoframet")) {
                    reqPhase.put("first_frame_receive", stageTime.get("re_f_videoframet"));
                }
                if (stageTime.containsKey("de_f_videoframet")) {
                    reqPhase.put("first_frame_decode", stageTime.get("de_f_videoframet"));
                }
                if (stageTime.containsKey("v_render_f_t")) {
                    reqPhase.put("first_frame_render", stageTime.get("v_render_f_t"));
                }
                // The phase object is stored as its JSON string, not as a nested object.
                params.put("req_phase_t", reqPhase.toString());
            }
        }

        return params;
    }
}
