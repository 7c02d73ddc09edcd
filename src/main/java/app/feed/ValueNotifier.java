package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A listener that copies each value it is told of into its observable value. */
public final class ValueNotifier<T> implements Function1<T, Unit> {
    public final ObservableValue<T> target;

    public ValueNotifier(ObservableValue<T> target) {
        this.target = target;
    }

    @Override
    public Unit invoke(T value) {
        target.setValue(value, null);
        return Unit.INSTANCE;
    }
}
