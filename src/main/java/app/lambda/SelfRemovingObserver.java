package app.lambda;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observers that stop observing by themselves, chosen by index: 2 hands each value to the
 * handler and removes itself from the live data once the handler answers true.
 */
public final class SelfRemovingObserver implements Observer<Object> {
    public final LiveData data;
    public final Function1 handler;
    public final int index;

    public SelfRemovingObserver(LiveData data, Function1 handler, int index) {
        this.data = data;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        switch (index) {
            case 2:
                if (Boolean.TRUE.equals(handler.invoke(value))) {
                    data.removeObserver(this);
                }
                return;
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
