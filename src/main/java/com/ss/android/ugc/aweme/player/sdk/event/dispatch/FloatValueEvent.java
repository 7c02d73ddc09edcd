package com.ss.android.ugc.aweme.player.sdk.event.dispatch;

import app.feed.BaseListenerEmitter;
import app.feed.EmittedValueListener;

/** One float value, handed to each listener when the emitter emits it. */
public final class FloatValueEvent implements BaseListenerEmitter.Event<EmittedValueListener<Float>> {
    public final Float value;

    public FloatValueEvent(Float value) {
        this.value = value;
    }

    @Override
    public void dispatch(EmittedValueListener<Float> listener) {
        listener.accept(value);
    }
}
