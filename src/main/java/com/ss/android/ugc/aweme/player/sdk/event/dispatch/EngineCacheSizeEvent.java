package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import com.ss.ttvideoengine.TTVideoEngine;

/** One onEngineCacheSize call, made on each listener when the emitter emits it. */
public final class EngineCacheSizeEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final TTVideoEngine engine;
    public final int size;

    public EngineCacheSizeEvent(TTVideoEngine engine, int size) {
        this.engine = engine;
        this.size = size;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onEngineCacheSize(engine, size);
    }
}
