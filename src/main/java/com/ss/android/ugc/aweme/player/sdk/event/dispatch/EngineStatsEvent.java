package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;
import java.util.Map;

/** One onEngineStats call, made on each listener when the emitter emits it. */
public final class EngineStatsEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;
    public final int playBufferTime;
    public final long startDownloadTimeStamp;
    public final long downloadSize;
    public final Map<Integer, String> infoMap;

    public EngineStatsEvent(TTVideoEngine engine, int playBufferTime, long startDownloadTimeStamp, long downloadSize, Map<Integer, String> infoMap) {
        this.engine = engine;
        this.playBufferTime = playBufferTime;
        this.startDownloadTimeStamp = startDownloadTimeStamp;
        this.downloadSize = downloadSize;
        this.infoMap = infoMap;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineStats(engine, playBufferTime, startDownloadTimeStamp, downloadSize, infoMap);
    }
}
