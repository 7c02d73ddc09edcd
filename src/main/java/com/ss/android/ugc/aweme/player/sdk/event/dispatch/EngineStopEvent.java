package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** The engine-start call (emitted from onEngineStart), made on each listener when the emitter emits it. */
public final class EngineStopEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;

    public EngineStopEvent(TTVideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineStart(engine);
    }
}
