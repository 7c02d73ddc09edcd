package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.EventEmitter2;
import app.feed.PlaybackCallback;

/** One onInt call, made on each listener when the emitter emits it. */
public final class IntEvent implements EventEmitter2.Event<PlaybackCallback> {
    public final int a;

    public IntEvent(int a) {
        this.a = a;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onInt(a);
    }
}
