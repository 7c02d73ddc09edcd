package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.EventEmitter2;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** One onEngine call, made on each listener when the emitter emits it. */
public final class EngineEvent implements EventEmitter2.Event<PlaybackCallback> {
    public final TTVideoEngine engine;

    public EngineEvent(TTVideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngine(engine);
    }
}
