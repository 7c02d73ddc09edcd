/*
 * Builds the fuller play-state report event as a Callable. It captures its inputs in the
 * constructor, and call() derives the playback speed from the item context and fills a
 * PlayStateBuilder with cache, preload, codec, decoder, source-key, bitrate-set and speed fields.
 * It then layers on url_type, config-source entries, the context's extension map, an optional
 * story_type and finally the caller's map. The cached flag f$3 is used twice: it is stored on the
 * event and also passed as the flag for the config source's map.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.PlaySessionParams;
import app.feed.EventFilter;
import app.feed.SimPlayerFeedType;
import app.feed.PlayReportEvent;
import player.PlayStateBuilder;
import app.feed.PlayStats;
import app.feed.PlayStatsTracker;
import app.feed.PlayerConfigSource;
import app.feed.PlayerItemContext;
import app.feed.PlayerSettings;
import app.feed.PlaybackSpeedKey;
import app.feed.VideoBlockExtMocMapKey;
import app.feed.VideoModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class PlayParamsCallable implements Callable {
    public final PlayStats f$0;
    public final VideoModel f$1;
    public final PlayerItemContext f$2;
    public final boolean f$3;
    public final SimPlayerFeedType f$4;
    public final String f$5;
    public final Long f$6;
    public final PlaySessionParams f$7;
    public final PlayerConfigSource f$8;
    public final HashMap f$9;

    public PlayParamsCallable(PlayStats playStats, VideoModel videoModel, PlayerItemContext playerContext2, boolean z, SimPlayerFeedType feedType2, String str, Long l, PlaySessionParams eventCallback4, PlayerConfigSource playerConfigSource, HashMap hashMap) {
        this.f$0 = playStats;
        this.f$1 = videoModel;
        this.f$2 = playerContext2;
        this.f$3 = z;
        this.f$4 = feedType2;
        this.f$5 = str;
        this.f$6 = l;
        this.f$7 = eventCallback4;
        this.f$8 = playerConfigSource;
        this.f$9 = hashMap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int speedChanged;
        float f;
        Float f2;
        PlayStats playStats = this.f$0;
        VideoModel videoModel = this.f$1;
        PlayerItemContext playerContext22 = this.f$2;
        boolean z2 = this.f$3;
        String str = this.f$5;
        Long l = this.f$6;
        PlaySessionParams eventCallback4 = this.f$7;
        PlayerConfigSource playerConfigSource = this.f$8;
        HashMap hashMap = this.f$9;
        boolean isPreloaded = PlayStatsTracker.isPreloaded(playStats, videoModel);
        // The speed defaults to 1.0 when there is no item context or no speed extra, so a missing
        // value counts as normal speed.
        if (playerContext22 == null || (f2 = playerContext22.getExtra(PlaybackSpeedKey.INSTANCE)) == null) {
            f = 1.0f;
        } else {
            f = f2.floatValue();
        }
        // Any speed other than exactly 1.0 marks the play as speed-changed; for example, 1.5 gives
        // speedChanged = 1 and 1.0 gives 0.
        if (1.0f != f) {
            speedChanged = 1;
        } else {
            speedChanged = 0;
        }
        PlayStateBuilder playStateBuilder = new PlayStateBuilder((byte) 0);
        playStateBuilder.event.cached = z2;
        playStateBuilder.setPreloaded(isPreloaded ? 1 : 0);
        // Codec id, decoder name and preload time are set only when a context exists; otherwise
        // the builder keeps whatever defaults it starts with.
        if (playerContext22 != null) {
            playStateBuilder.setCodecId(playerContext22.getDecodeType());
            playStateBuilder.setDecoderName(playerContext22.getUrlModel().toString());
            playStateBuilder.event.preloadTime = playerContext22.getStartTime();
        }
        playStateBuilder.setPreloadSize(PlayStatsTracker.getPreloadSize(playStats));
        // This uses the same source-key rule as the minimal variant: a looked-up key when enabled,
        // else the stringified numeric id.
        playStateBuilder.setSourceKey(PlayerSettings.useSourceKey() ? EventFilter.SessionManager.getSourceKey(str) : String.valueOf(l));
        // Bitrate set and speed index are looked up by the id string, independently of the
        // context.
        playStateBuilder.event.clientBitrateSet = PlayStatsTracker.getClientBitrateSetForId(str);
        playStateBuilder.event.playSpeedIndex = PlayStatsTracker.getSpeedIndex(str);
        playStateBuilder.event.playSpeed = f;
        playStateBuilder.event.speedChanged = speedChanged;
        PlayReportEvent playState = playStateBuilder.event;
        // Unlike the minimal variant, url_type is written for every feed type, with -1 when the
        // session params are null.
        playState.put("url_type", Integer.valueOf(eventCallback4 == null ? -1 : eventCallback4.urlType));
        if (playerConfigSource != null) {
            playState.put("play_type", playerConfigSource.getPlayerExperiment());
            playState.putAll(playerConfigSource.getMapWithFlag(str, z2));
        }
        // Per-item extension entries are copied key by key, so they override earlier entries with
        // the same name; a null or empty map adds nothing.
        Map map = playerContext22 == null ? null : playerContext22.getExtra(VideoBlockExtMocMapKey.INSTANCE);
        if (!(map == null || map.isEmpty())) {
            Iterator<String> it2 = ((Set<String>) map.keySet()).iterator();
            while (it2.hasNext()) {
                String next = it2.next();
                playState.put(next, map.get(next));
            }
        }
        if (playerConfigSource != null) {
            HashMap<String, Object> extraParams = playerConfigSource.getMap(str);
            if (extraParams != null) {
                // The config map is re-read by id, and story_type is copied only when its value is
                // a String, so other types and absent values are skipped.
                Object storyType = extraParams.get("story_type");
                if (storyType instanceof String) {
                    playState.put("story_type", storyType);
                }
            }
        }
        // The caller's extra map is merged last, after all computed entries.
        playState.putAll(hashMap);
        return playState;
    }
}
