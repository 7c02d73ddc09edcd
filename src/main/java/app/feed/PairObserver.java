package app.feed;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * PropertyObserver for a pair of property values (PairSelector): the callback gets both values
 * when either differs from the pair last handed on, or every time with force.
 */
public final class PairObserver<A, B> implements Observer<Pair<A, B>> {
    public final ObjectRef<Pair<A, B>> lastValue;
    public final boolean force;
    public final Function2<? super A, ? super B, ?> callback;

    public PairObserver(ObjectRef<Pair<A, B>> lastValue, boolean force, Function2<? super A, ? super B, ?> callback) {
        this.lastValue = lastValue;
        this.force = force;
        this.callback = callback;
    }

    @Override
    public void onChanged(Pair<A, B> value) {
        if (!Objects.equals(lastValue.element, value)) {
            lastValue.element = value;
            callback.invoke(value.getFirst(), value.getSecond());
        } else if (force) {
            callback.invoke(value.getFirst(), value.getSecond());
        }
    }
}
