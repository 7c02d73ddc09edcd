package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.Listener2;

/** One float value, handed to each listener when the emitter emits it. */
public final class FloatValueEvent implements BaseListenerEmitter.Event<Listener2<Float>> {
    public final Float value;

    public FloatValueEvent(Float value) {
        this.value = value;
    }

    @Override
    public void dispatch(Listener2<Float> listener) {
        listener.accept(value);
    }
}
