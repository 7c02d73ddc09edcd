package com.ss.android.ugc.aweme.video.simplayer;

import app.feed.PlaySessionParams;
import app.feed.EventFilter;
import app.feed.SimPlayerFeedType;
import app.feed.PlayStats;
import app.feed.PlayStatsTracker;
import app.feed.PlayerKitConfig;
import app.feed.PlayerItemContext;
import app.feed.PlayerSettings;
import app.feed.VideoModel;

import app.feed.PlayReportEvent;
import player.PlayStateBuilder;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Builds the play-start report of a video when its play is prepared (PlayListenerDispatcher),
 * the same way MinimalPlayParamsCallable builds its PlayState: preloaded flag, decoder, preload
 * size (here the bytes already buffered at prepare, -1 when unknown), codec id and source key,
 * then url_type for the main feed, the player config maps and the caller's extras last.
 */
public final class PlayStartCallable implements Callable {
    public final String videoId;
    public final long startTime;
    public final VideoModel videoModel;
    public final SimPlayerFeedType feedType;
    public final PlayerItemContext playerContext;
    public final PlayStats playStats;
    public final PlaySessionParams playerParams;
    public final int bufferedBytes;
    public final PlayerKitConfig config;
    public final HashMap<String, Object> extras;

    public PlayStartCallable(String videoId, long startTime, VideoModel videoModel, SimPlayerFeedType feedType,
                             PlayerItemContext playerContext, PlayStats playStats, PlaySessionParams playerParams,
                             int bufferedBytes, PlayerKitConfig config, HashMap<String, Object> extras) {
        this.videoId = videoId;
        this.startTime = startTime;
        this.videoModel = videoModel;
        this.feedType = feedType;
        this.playerContext = playerContext;
        this.playStats = playStats;
        this.playerParams = playerParams;
        this.bufferedBytes = bufferedBytes;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        PlayStateBuilder builder = new PlayStateBuilder((byte) 0);
        builder.setPreloaded(PlayStatsTracker.isPreloaded(playStats, videoModel) ? 1 : 0);
        builder.setDecoderName(PlayStatsTracker.getPlayerType(playerContext));
        builder.setPreloadSize(bufferedBytes);
        builder.setCodecId(playerContext != null ? playerContext.getDecodeType() : 0);
        builder.setSourceKey(PlayerSettings.useSourceKey() ? EventFilter.SessionManager.getSourceKey(videoId) : videoId);
        PlayReportEvent event = builder.event;
        if (SimPlayerFeedType.T_FEED == feedType) {
            event.put("url_type", Integer.valueOf(playerParams == null ? -1 : playerParams.urlType));
        }
        if (config != null) {
            event.put("play_type", config.getPlayerExperiment());
            event.putAll(config.getMapWithFlag(videoId, true));
        }
        if (extras != null) {
            event.putAll(extras);
        }
        return event;
    }
}
