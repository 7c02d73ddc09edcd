package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;

/** One onIntTriple call, made on each listener when the emitter emits it. */
public final class IntTripleEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final int a;
    public final int b;
    public final int c;

    public IntTripleEvent(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onIntTriple(a, b, c);
    }
}
