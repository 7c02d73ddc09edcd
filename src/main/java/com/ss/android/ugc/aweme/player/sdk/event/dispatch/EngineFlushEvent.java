package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** One onEngineFlush call, made on each listener when the emitter emits it. */
public final class EngineFlushEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;

    public EngineFlushEvent(TTVideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineFlush(engine);
    }
}
