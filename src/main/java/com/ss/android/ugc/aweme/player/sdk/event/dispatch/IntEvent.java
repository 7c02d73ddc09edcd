package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;

/** One onInt call, made on each listener when the emitter emits it. */
public final class IntEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final int a;

    public IntEvent(int a) {
        this.a = a;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onInt(a);
    }
}
