package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;

/** One onSeek call, made on each listener when the emitter emits it. */
public final class SeekEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final int value;

    public SeekEvent(int value) {
        this.value = value;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onSeek(value);
    }
}
