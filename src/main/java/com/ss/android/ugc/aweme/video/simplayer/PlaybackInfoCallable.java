/*
 * Assembles a detailed playback-quality report as a Callable. call() first resolves a bitrate
 * snapshot, preferring the shared session for the video's uri when that session's source id
 * matches and falling back to the tracker's values. It then derives the model bitrate from
 * VideoSessionManager and fills a PlayEventBuilder from the snapshot, the cache info, the tracker,
 * the item context and app config. Feed-type branches add extra keys: DEFAULT and D_FEED get
 * decoder and display details, while T_FEED gets preload percent, curve and a quality-type
 * correction. The call mutates shared state: it writes the current bitrate into the session and
 * clears the select records for the id after reading them.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.PlayerKitAppContext;
import app.feed.AudioBitrateKey;
import app.feed.AudioCodecNameKey;
import app.feed.AudioCodecProfileNameKey;
import player.BitrateSnapshot;
import app.feed.CacheInfo;
import app.feed.CodecIdKey;
import app.feed.SimPlayerFeedType;
import app.feed.PlayerItemConfig;
import app.feed.EventFilter;
import player.PlayEventBuilder;
import player.PlayQualityEvent;
import app.feed.PlayStats;
import app.feed.PlayStatsTracker;
import app.feed.PlayerConfigSource;
import app.feed.PlayerItemContext;
import app.feed.PlayerSettings;
import app.feed.PreloadSpec;
import player.SelectRecord;
import app.feed.VideoSessionManager;
import app.feed.VideoModel;
import app.feed.VideoPlayQualityExtMocMapKey;
import app.feed.VideoQualityInfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class PlaybackInfoCallable implements Callable {
    public final PlayerItemContext f$0;
    public final VideoModel f$1;
    public final PlayStats f$2;
    public final CacheInfo f$3;
    public final String f$4;
    public final int f$5;
    public final SimPlayerFeedType f$6;
    public final int f$7;
    public final Long f$8;
    public final int f$9;
    public final PlayerConfigSource f$10;
    public final long f$11;
    public final HashMap f$12;

    public PlaybackInfoCallable(PlayerItemContext playerContext2, VideoModel videoModel, PlayStats playStats, CacheInfo cacheInfo, String str, int i, SimPlayerFeedType feedType2, int i2, Long l, int i3, PlayerConfigSource playerConfigSource, long j, HashMap hashMap) {
        this.f$0 = playerContext2;
        this.f$1 = videoModel;
        this.f$2 = playStats;
        this.f$3 = cacheInfo;
        this.f$4 = str;
        this.f$5 = i;
        this.f$6 = feedType2;
        this.f$7 = i2;
        this.f$8 = l;
        this.f$9 = i3;
        this.f$10 = playerConfigSource;
        this.f$11 = j;
        this.f$12 = hashMap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BitrateSnapshot bitrateSnapshot;
        PlayerItemContext playerContext2 = this.f$0;
        VideoModel videoModel = this.f$1;
        PlayStats playStats = this.f$2;
        CacheInfo cacheInfo = this.f$3;
        String str = this.f$4;
        int i = this.f$5;
        SimPlayerFeedType feedType2 = this.f$6;
        int i2 = this.f$7;
        Long l = this.f$8;
        int i3 = this.f$9;
        PlayerConfigSource playerConfigSource = this.f$10;
        long j = this.f$11;
        HashMap hashMap = this.f$12;
        // Without both a model and a context there is nothing to read, so every snapshot bitrate
        // is -1.
        if (videoModel == null || playerContext2 == null) {
            bitrateSnapshot = new BitrateSnapshot(-1, -1, -1);
        } else {
            Session session = VideoSessionManager.INSTANCE.getSession(videoModel.getUri());
            int calcBitrate;
            int bitRate;
            int audioBitrate;
            long timeCost;
            String selectDiff;
            String selectGearName;
            // Session values are trusted only when the session found for the uri belongs to the
            // same source id; otherwise the tracker values are used.
            if (session != null && TextUtils.equals(session.sourceId, videoModel.sourceId)) {
                // This writes back into the shared session object, so other readers of that
                // session see the bitrate currently playing.
                session.playBitrate = playerContext2.getCurrentBitrate();
                calcBitrate = (int) session.calcBitrate;
                bitRate = session.bitrate;
                audioBitrate = session.audioBitrate;
                timeCost = session.timeCostForSelectSDK;
                selectDiff = session.selectDiffStrForSDK;
                selectGearName = session.selectGearName;
                // A negative session bitrate means none was recorded, so the model's bitrate is
                // used instead.
                if (bitRate < 0) {
                    bitRate = PlayStatsTracker.getBitrate(videoModel);
                }
            } else {
                // Without a matching session, the selection details get sentinels (-1 or null) and
                // only the bitrate comes from the tracker.
                timeCost = -1L;
                audioBitrate = -1;
                selectDiff = null;
                selectGearName = null;
                calcBitrate = -1;
                bitRate = PlayStatsTracker.getBitrate(videoModel);
            }
            // A negative audio bitrate, whether from the session or the sentinel above, falls back
            // to the model's audio bitrate.
            if (audioBitrate < 0) {
                audioBitrate = PlayStatsTracker.getAudioBitrate(videoModel);
            }
            bitrateSnapshot = new BitrateSnapshot(calcBitrate, bitRate, audioBitrate);
            bitrateSnapshot.timeCost = timeCost;
            bitrateSnapshot.selectDiff = selectDiff;
            bitrateSnapshot.selectGearName = selectGearName;
        }
        int calcBitrate = bitrateSnapshot.calcBitrate;
        int bitRate3 = bitrateSnapshot.bitRate;
        int audioBitrate3 = bitrateSnapshot.audioBitrate;
        String clientBitrateSet = PlayStatsTracker.getClientBitrateSet(videoModel);
        int bitrate;
        // The model bitrate comes from the bitrate model or the media info, depending on
        // useBitrateModel(), keyed by source id. It is 0 when there is no model, no source id or
        // no entry.
        if (videoModel == null || TextUtils.isEmpty(videoModel.sourceId)) {
            bitrate = 0;
        } else if (videoModel.useBitrateModel()) {
            PreloadSpec bitrateModel = VideoSessionManager.INSTANCE.getBitrateModel(videoModel.sourceId);
            if (bitrateModel != null) {
                bitrate = bitrateModel.getBitRate();
            } else {
                bitrate = 0;
            }
        } else {
            VideoQualityInfo bitrateInfo = VideoSessionManager.INSTANCE.getMediaInfo(videoModel.sourceId);
            if (bitrateInfo != null) {
                bitrate = bitrateInfo.getBitRate();
            } else {
                bitrate = 0;
            }
        }
        long preloadTime3 = PlayStatsTracker.getPreloadTime(playStats, videoModel);
        String selectGearName = bitrateSnapshot.selectGearName;
        long lastSelectTime = PlayStatsTracker.lastSelectTime;
        // retry is true only when the tracker's static last select time is set (not -1) and
        // differs from the last select id recorded in the cache info.
        boolean z = lastSelectTime != -1L && lastSelectTime != cacheInfo.lastSelectId;
        PlayEventBuilder playEventBuilder = new PlayEventBuilder((byte) 0);
        playEventBuilder.event.sourceId = str;
        playEventBuilder.event.calcBitrate = calcBitrate;
        playEventBuilder.event.timeCost = bitrateSnapshot.timeCost;
        playEventBuilder.event.selectDiff = bitrateSnapshot.selectDiff;
        playEventBuilder.event.preloadTime = preloadTime3;
        playEventBuilder.event.bitrateLevel = bitRate3;
        playEventBuilder.setQualityType(i);
        playEventBuilder.event.audioBitrate = audioBitrate3;
        playEventBuilder.event.sceneType = i2;
        playEventBuilder.event.clientBitrateSet = clientBitrateSet;
        playEventBuilder.event.bitrate = bitrate;
        // Video key, file key and file hash are looked up by source id and stay null without a
        // model.
        playEventBuilder.event.videoKey = videoModel == null ? null : VideoSessionManager.INSTANCE.getVideoKey(videoModel.sourceId);
        playEventBuilder.event.fileKey = videoModel == null ? null : VideoSessionManager.INSTANCE.getFileKey(videoModel.sourceId);
        playEventBuilder.event.fileHash = videoModel == null ? null : VideoSessionManager.INSTANCE.getFileHash(videoModel.sourceId);
        playEventBuilder.event.decoderResult = cacheInfo.decoderResult;
        playEventBuilder.event.playCount = cacheInfo.playCount;
        // The player type reads "unknown" unless both the model and the context are present.
        playEventBuilder.event.playerType = (videoModel != null && playerContext2 != null) ? playerContext2.getDecoderName() : "unknown";
        playEventBuilder.event.fallbackReason = PlayStatsTracker.getFallbackReason(videoModel);
        playEventBuilder.event.isRendering = (playerContext2 != null && playerContext2.isPlaying()) ? 1 : 0;
        playEventBuilder.event.featureLevel = PlayerItemConfig.instance.getFeatureLevel();
        VideoSessionManager sessionManager = VideoSessionManager.INSTANCE;
        Float progress;
        float preloadProgress;
        // Preload progress comes from the session manager's progressMap by id and is -1 when the
        // id is empty or has no entry.
        if (!TextUtils.isEmpty(str) && (progress = sessionManager.progressMap.get(str)) != null) {
            preloadProgress = progress;
        } else {
            preloadProgress = -1.0f;
        }
        playEventBuilder.event.preloadProgress = preloadProgress;
        playEventBuilder.event.renderRate = playerContext2 != null ? playerContext2.getVolume() : -1.0f;
        playEventBuilder.event.playBitrate = playerContext2 != null ? (int) playerContext2.getCurrentBitrate() : -1;
        playEventBuilder.event.isPlayed = cacheInfo.isPlayed ? 1 : 0;
        playEventBuilder.event.netWorkType = playerContext2 != null ? playerContext2.getNetworkType() : -1;
        // The vid follows the same source-key-or-numeric-id rule as the other callables.
        playEventBuilder.event.vid = PlayerSettings.useSourceKey() ? EventFilter.SessionManager.getSourceKey(str) : String.valueOf(l);
        playEventBuilder.event.retry = z;
        playEventBuilder.event.preloadIndex = playStats.getPreloadIndex(str);
        playEventBuilder.event.renderTime = playerContext2 != null ? (int) playerContext2.getLoadTime() : -1;
        IAppConfig appConfig = PlayerKitAppContext.getAppConfig();
        PlayerKitAppContext.instance.getApplicationContext();
        playEventBuilder.event.appVersion = appConfig.getAppVersion();
        // A non-negative preload size is converted with integer division, so 5000 becomes 4, while
        // a negative value such as -1 is passed through unchanged as a sentinel.
        playEventBuilder.event.preloadSizeKB = i3 >= 0 ? i3 / 1024 : i3;
        // The per-id preload size is -1 when there is no model.
        playEventBuilder.event.preloadSizeForId = videoModel != null ? playStats.getPreloadSizeFor(videoModel, i3) : -1;
        playEventBuilder.event.bufferedSize = playerContext2 != null ? playerContext2.getBufferSize() : -1;
        playEventBuilder.event.deviceLevel = PlayerItemConfig.instance.getDeviceLevel();
        playEventBuilder.event.renderFps = playerContext2 != null ? playerContext2.getFps() : -1;
        playEventBuilder.event.realPreloadSize = PlayStatsTracker.getPreloadSize(playStats);
        // A match requires a positive snapshot bitrate equal to the model bitrate; for example,
        // 800 and 800 gives 1, while 0 and 0 gives 0.
        playEventBuilder.event.bitrateMatched = (bitRate3 > 0 && bitrate == bitRate3) ? 1 : 0;
        playEventBuilder.event.bitrateStats = VideoSessionManager.INSTANCE.getBitrateStats(str);
        playEventBuilder.event.bitrateCurve = VideoSessionManager.INSTANCE.getBitrateCurve(str);
        playEventBuilder.event.extraJson = VideoSessionManager.INSTANCE.getExtraJson(str);
        PlayQualityEvent playEvent = playEventBuilder.event;
        // Cache-info fields are also written as raw map keys, with booleans converted to 1 or 0.
        playEvent.put("engine_state", Integer.valueOf(cacheInfo.engineState));
        playEvent.put("had_display", Integer.valueOf(cacheInfo.hadDisplay ? 1 : 0));
        if (selectGearName != null) {
            playEvent.put("select_gear_name", selectGearName);
        }
        // codec_id is added only when the context carries that extra, so the key is absent rather
        // than null otherwise.
        if (playerContext2 != null) {
            Object codecId = playerContext2.getExtra(CodecIdKey.INSTANCE);
            if (codecId != null) {
                playEvent.put("codec_id", codecId);
            }
        }
        playEvent.put("hw_failed_reason", Integer.valueOf(cacheInfo.hwFailedReason));
        playEvent.put("firstSessionType", Integer.valueOf(cacheInfo.firstSessionType));
        Long audioBitrateExtra;
        long audioBitrateValue;
        // The audio bitrate reports -1 when the extra is missing, while the codec name and profile
        // below fall back to an empty string.
        if (playerContext2 != null && (audioBitrateExtra = playerContext2.getExtra(AudioBitrateKey.INSTANCE)) != null) {
            audioBitrateValue = audioBitrateExtra;
        } else {
            audioBitrateValue = -1L;
        }
        playEvent.put("audio_bitrate", Long.valueOf(audioBitrateValue));
        Object obj;
        if (playerContext2 == null || (obj = playerContext2.getExtra(AudioCodecNameKey.INSTANCE)) == null) {
            obj = "";
        }
        playEvent.put("audio_codec_name", obj);
        Object profile;
        if (playerContext2 == null || (profile = playerContext2.getExtra(AudioCodecProfileNameKey.INSTANCE)) == null) {
            profile = "";
        }
        playEvent.put("audio_profile", profile);
        String str2;
        // Select records are read and then cleared for the id, so a second call without new
        // records reports an empty string; non-empty records are serialized to JSON with Gson.
        if (!TextUtils.isEmpty(str)) {
            List<SelectRecord> selectRecords = VideoSessionManager.INSTANCE.getSelectRecords(str);
            VideoSessionManager.INSTANCE.clearSelectRecords(str);
            if (selectRecords != null && !selectRecords.isEmpty()) {
                str2 = new Gson().toJson(selectRecords);
            } else {
                str2 = "";
            }
        } else {
            str2 = "";
        }
        playEvent.put("bitrate_select_records", str2);
        // Only the DEFAULT and D_FEED feeds get action type, hardware-decode flag, player version
        // and the display-related keys.
        if (SimPlayerFeedType.DEFAULT == feedType2 || SimPlayerFeedType.D_FEED == feedType2) {
            playEventBuilder.event.actionType = cacheInfo.actionType;
            playEventBuilder.event.hwDecode = PlayerItemConfig.instance.isHwDecodeEnabled() ? 1 : 0;
            playEventBuilder.event.playerVersion = playerContext2 != null ? playerContext2.getPlayerVersion() : "";
            if (playerContext2 != null) {
                int width = playerContext2.getWidth();
                int height = playerContext2.getHeight();
                // The aspect ratio is written only for positive dimensions; for example, 1080 by
                // 1920 gives 0.5625.
                if (width > 0 && height > 0) {
                    playEvent.put("aspectRatio", Float.valueOf(((float) width) / ((float) height)));
                }
                // The last argument tells the context whether any preload size was recorded (i3 >
                // 0).
                playEvent.put("interaction_buffer", String.valueOf(playerContext2.getInteractionBuffer(playerContext2.getUrlModel(), false, playerContext2.isPlaying(), i3 > 0)));
            }
            if (videoModel != null) {
                playEvent.put("pre_speed", Integer.valueOf(playStats.getPreSpeed(videoModel)));
            }
            playEvent.put("player_type", PlayStatsTracker.getPlayerType(playerContext2));
        }
        int urlType = cacheInfo.urlType;
        playEvent.put("url_type", Integer.valueOf(urlType));
        // Only the T_FEED feed gets the bitrate set, preload percent, bitrate curve and
        // codec_fallback keys.
        if (SimPlayerFeedType.T_FEED == feedType2) {
            playEvent.put("client_bitrate_set", clientBitrateSet);
            // The percent is max(i3, 0) × 100 / preloadTime3 and is 0 when preloadTime3 is not
            // positive; for example, 512 and 2048 give 25.0.
            playEvent.put("preload_percent", Float.valueOf(preloadTime3 > 0 ? ((float) Math.max(i3, 0)) * 100.0f / ((float) preloadTime3) : 0.0f));
            if (videoModel != null) {
                // The session is fetched again, and bitrate_curve is added only when it still
                // matches the model's source id.
                Session session2 = VideoSessionManager.INSTANCE.getSession(videoModel.getUri());
                if (session2 != null && TextUtils.equals(session2.sourceId, videoModel.sourceId)) {
                    playEvent.put("bitrate_curve", VideoSessionManager.INSTANCE.getBitrateCurve(session2.sourceId));
                }
                List<PreloadSpec> bitrateList = videoModel.getBitrateList();
                // Without a given quality type, take it from the entry matching the bitrate being played.
                if (urlType == 4 && i < 0 && playerContext2 != null && bitrateList != null) {
                    // The context's current bitrate replaces the snapshot bitrate when it is
                    // non-negative; the first list entry with that bitrate and a non-negative
                    // quality type overrides the quality type set earlier from i.
                    int currentBitrate2 = (int) playerContext2.getCurrentBitrate();
                    if (currentBitrate2 >= 0) {
                        bitRate3 = currentBitrate2;
                    }
                    Iterator<PreloadSpec> it2 = bitrateList.iterator();
                    while (it2.hasNext()) {
                        PreloadSpec next = it2.next();
                        if (next != null && next.getBitRate() == bitRate3 && next.getQualityType() >= 0) {
                            playEventBuilder.setQualityType(next.getQualityType());
                            break;
                        }
                    }
                }
            }
            // codec_fallback is stored as 1 or 0 and is written only on the T_FEED path.
            playEvent.put("codec_fallback", Integer.valueOf(cacheInfo.codecFallback ? 1 : 0));
        }
        if (playerConfigSource != null) {
            // Backup config entries are keyed by the cache info's source key, with the flag true
            // only when the decoder result is 1.
            boolean decoderResultIsOne = 1 == cacheInfo.decoderResult;
            playEvent.put("play_type", playerConfigSource.getPlayerExperiment());
            playEvent.putAll(playerConfigSource.getBackupMapWithFlag(cacheInfo.sourceKey, decoderResultIsOne));
        }
        // The value j from the constructor is reported as onrender_t whatever the feed type.
        playEvent.put("onrender_t", Long.valueOf(j));
        // The context's quality extension entries are copied key by key, after all computed keys;
        // a null or empty map adds nothing.
        Map map = playerContext2 != null ? playerContext2.getExtra(VideoPlayQualityExtMocMapKey.INSTANCE) : null;
        if (!(map == null || map.isEmpty())) {
            Iterator<String> it3 = ((Set<String>) map.keySet()).iterator();
            while (it3.hasNext()) {
                String next2 = it3.next();
                playEvent.put(next2, map.get(next2));
            }
        }
        // The caller's map is merged last, after every computed and extension entry.
        playEvent.putAll(hashMap);
        return playEvent;
    }
}
