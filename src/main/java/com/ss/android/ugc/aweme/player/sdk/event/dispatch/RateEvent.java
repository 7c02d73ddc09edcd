package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;

/** One onRate call, made on each listener when the emitter emits it. */
public final class RateEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final int rate;

    public RateEvent(int rate) {
        this.rate = rate;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onRate(rate);
    }
}
