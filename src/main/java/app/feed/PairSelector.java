package app.feed;

import androidx.arch.core.util.Function;

import kotlin.Pair;
import kotlin.reflect.KProperty1;

/**
 * Maps a state to the pair of values of two of its properties, so that a change of either one
 * can be observed as one value (StateMapper does the same for a single property).
 */
public final class PairSelector<S, A, B> implements Function<S, Pair<A, B>> {
    public final KProperty1<S, A> first;
    public final KProperty1<S, B> second;

    public PairSelector(KProperty1<S, A> first, KProperty1<S, B> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Pair<A, B> apply(S state) {
        return new Pair<>(first.get(state), second.get(state));
    }
}
