package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.PlaybackCallback;

import java.util.Map;

/** One onOptions call, made on each listener when the emitter emits it. */
public final class OptionsEvent implements BaseListenerEmitter.Event<PlaybackCallback> {
    public final Map options;

    public OptionsEvent(Map options) {
        this.options = options;
    }

    @Override
    public void dispatch(PlaybackCallback listener) {
        listener.onOptions(options);
    }
}
