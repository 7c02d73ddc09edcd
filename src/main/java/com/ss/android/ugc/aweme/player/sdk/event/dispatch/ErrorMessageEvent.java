package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;
import app.feed.ErrorEvent;

/** One onErrorMessage call, made on each listener when the emitter emits it. */
public final class ErrorMessageEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final ErrorEvent errorEvent;
    public final String message;

    public ErrorMessageEvent(ErrorEvent errorEvent, String message) {
        this.errorEvent = errorEvent;
        this.message = message;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onErrorMessage(errorEvent, message);
    }
}
