package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;

/** One onPair call, made on each listener when the emitter emits it. */
public final class PairEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final int a;
    public final int b;

    public PairEvent(int a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onPair(a, b);
    }
}
