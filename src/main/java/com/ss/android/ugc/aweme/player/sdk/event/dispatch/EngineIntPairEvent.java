package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** One onEngineIntPair call, made on each listener when the emitter emits it. */
public final class EngineIntPairEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;
    public final int first;
    public final int second;

    public EngineIntPairEvent(TTVideoEngine engine, int first, int second) {
        this.engine = engine;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineIntPair(engine, first, second);
    }
}
