package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;
import app.feed.EngineError;

/** One onEngineError call, made on each listener when the emitter emits it. */
public final class EngineErrorEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;
    public final int code;
    public final EngineError error;

    public EngineErrorEvent(TTVideoEngine engine, int code, EngineError error) {
        this.engine = engine;
        this.code = code;
        this.error = error;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineError(engine, code, error);
    }
}
