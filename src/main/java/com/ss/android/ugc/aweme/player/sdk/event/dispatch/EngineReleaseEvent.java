package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** One onEngineRelease call, made on each listener when the emitter emits it. */
public final class EngineReleaseEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;

    public EngineReleaseEvent(TTVideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineRelease(engine);
    }
}
