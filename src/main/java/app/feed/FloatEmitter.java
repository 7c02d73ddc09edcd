/*
 * Acts as a Float listener that wraps each value it gets in a FloatValueEvent and passes it to
 * emit for its own listeners.
 */
package app.feed;

import com.ss.android.ugc.aweme.player.sdk.event.dispatch.FloatValueEvent;

public final class FloatEmitter extends BaseListenerEmitter<EmittedValueListener<Float>> implements EmittedValueListener {
    public final void emitFloat(Float f) {
        emit(new FloatValueEvent(f));
    }

    @Override
    public final void accept(Object obj) {
        // Any non-Float value that arrives here throws ClassCastException.
        emitFloat((Float) obj);
    }
}
