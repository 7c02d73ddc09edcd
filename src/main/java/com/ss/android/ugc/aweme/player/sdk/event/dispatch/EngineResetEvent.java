package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** One onEngineReset call, made on each listener when the emitter emits it. */
public final class EngineResetEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;

    public EngineResetEvent(TTVideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineReset(engine);
    }
}
