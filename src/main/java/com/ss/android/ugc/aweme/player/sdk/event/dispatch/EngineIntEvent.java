package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** One onEngineInt call, made on each listener when the emitter emits it. */
public final class EngineIntEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;
    public final int value;

    public EngineIntEvent(TTVideoEngine engine, int value) {
        this.engine = engine;
        this.value = value;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineInt(engine, value);
    }
}
