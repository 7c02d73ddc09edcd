package app.feed;

import androidx.arch.core.util.Function;

import kotlin.reflect.KProperty1;

/**
 * Maps a StateContainer's state to the value of one of its properties, so the container can
 * expose that property as its own LiveData.
 */
public final class StateMapper<S, A> implements Function<S, A> {
    public final KProperty1<S, A> selector;

    public StateMapper(KProperty1<S, A> selector) {
        this.selector = selector;
    }

    @Override
    public A apply(S state) {
        return selector.get(state);
    }
}
