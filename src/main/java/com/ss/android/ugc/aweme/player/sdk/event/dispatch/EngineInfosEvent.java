package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlayerListener;
import app.feed.EngineInfo;

/** One onVideoEngineInfos call, made on each listener when the emitter emits it. */
public final class EngineInfosEvent implements BaseListenerEmitter.Event<PlayerListener> {
    public final EngineInfo info;

    public EngineInfosEvent(EngineInfo info) {
        this.info = info;
    }

    @Override
    public void dispatch(PlayerListener listener) {
        listener.onVideoEngineInfos(info);
    }
}
