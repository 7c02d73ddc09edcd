package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;

/** One onIntPair call, made on each listener when the emitter emits it. */
public final class IntPairEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final int a;
    public final int b;

    public IntPairEvent(int a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onIntPair(a, b);
    }
}
