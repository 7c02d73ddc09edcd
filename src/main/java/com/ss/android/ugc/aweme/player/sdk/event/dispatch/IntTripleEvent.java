package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.EventEmitter2;
import app.feed.PlaybackCallback;

/** One onIntTriple call, made on each listener when the emitter emits it. */
public final class IntTripleEvent implements EventEmitter2.Event<PlaybackCallback> {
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
