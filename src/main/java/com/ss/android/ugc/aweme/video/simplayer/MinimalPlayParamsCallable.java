/*
 * Builds the play-state report event as a Callable. The constructor captures every input, and
 * call() reads them once to fill a PlayStateBuilder with the preload flag, decoder name, preload
 * size, codec id and source key. It then adds the url type for the T_FEED feed only, then
 * config-source entries, and finally the caller's map. The returned object is the builder's
 * PlayReportEvent, so callers get the populated event rather than the builder.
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
import app.feed.VideoModel;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class MinimalPlayParamsCallable implements Callable {
    public final PlayStats f$0;
    public final VideoModel f$1;
    public final SimPlayerFeedType f$2;
    public final PlayerItemContext f$3;
    public final String f$4;
    public final Long f$5;
    public final PlaySessionParams f$6;
    public final PlayerConfigSource f$7;
    public final HashMap f$8;

    public MinimalPlayParamsCallable(PlayStats playStats, VideoModel videoModel, SimPlayerFeedType feedType2, PlayerItemContext playerContext2, String str, Long l, PlaySessionParams eventCallback4, PlayerConfigSource playerConfigSource, HashMap hashMap) {
        this.f$0 = playStats;
        this.f$1 = videoModel;
        this.f$2 = feedType2;
        this.f$3 = playerContext2;
        this.f$4 = str;
        this.f$5 = l;
        this.f$6 = eventCallback4;
        this.f$7 = playerConfigSource;
        this.f$8 = hashMap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PlayStats playStats = this.f$0;
        VideoModel videoModel = this.f$1;
        SimPlayerFeedType feedType2 = this.f$2;
        PlayerItemContext playerContext22 = this.f$3;
        String str = this.f$4;
        Long l = this.f$5;
        PlaySessionParams eventCallback4 = this.f$6;
        PlayerConfigSource playerConfigSource = this.f$7;
        HashMap hashMap = this.f$8;
        // The preload flag is computed from both the stats and the video model and is stored as 1
        // or 0 rather than a boolean.
        boolean isPreloaded = PlayStatsTracker.isPreloaded(playStats, videoModel);
        PlayStateBuilder playStateBuilder = new PlayStateBuilder((byte) 0);
        playStateBuilder.setPreloaded(isPreloaded ? 1 : 0);
        playStateBuilder.setDecoderName(PlayStatsTracker.getPlayerType(playerContext22));
        playStateBuilder.setPreloadSize(PlayStatsTracker.getPreloadSize(playStats));
        // A missing item context reports codec id 0 instead of failing.
        playStateBuilder.setCodecId(playerContext22 != null ? playerContext22.getDecodeType() : 0);
        // When source keys are enabled the key is looked up from the id string; otherwise the
        // numeric id is stringified, so a null Long becomes the text "null" through
        // String.valueOf(Object).
        playStateBuilder.setSourceKey(PlayerSettings.useSourceKey() ? EventFilter.SessionManager.getSourceKey(str) : String.valueOf(l));
        PlayReportEvent playState = playStateBuilder.event;
        // Only the T_FEED feed gets url_type here, and it falls back to -1 when no session params
        // were passed.
        if (SimPlayerFeedType.T_FEED == feedType2) {
            playState.put("url_type", Integer.valueOf(eventCallback4 == null ? -1 : eventCallback4.urlType));
        }
        if (playerConfigSource != null) {
            playState.put("play_type", playerConfigSource.getPlayerExperiment());
            // The flag passed to getMapWithFlag is fixed to true here, whereas PlayParamsCallable
            // passes its cached flag.
            playState.putAll(playerConfigSource.getMapWithFlag(str, true));
        }
        // The caller's extra map is merged after every computed entry, so it is applied last.
        playState.putAll(hashMap);
        return playState;
    }
}
