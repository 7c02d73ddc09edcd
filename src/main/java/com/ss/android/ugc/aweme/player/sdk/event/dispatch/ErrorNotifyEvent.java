package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import app.feed.ErrorEvent;

/** One onError call, made on each listener when the emitter emits it. */
public final class ErrorNotifyEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final ErrorEvent errorEvent;

    public ErrorNotifyEvent(ErrorEvent errorEvent) {
        this.errorEvent = errorEvent;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onError(errorEvent);
    }
}
