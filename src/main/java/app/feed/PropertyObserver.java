package app.feed;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Hands a selected property value to its callback when it differs from the last one handed on,
 * kept in lastValue (null before the first). With force, an equal value is handed on too, as in
 * StateObserver.
 */
public final class PropertyObserver<T> implements Observer<T> {
    public final boolean force;
    public final ObjectRef<T> lastValue;
    public final Function1<? super T, ?> callback;

    public PropertyObserver(boolean force, ObjectRef<T> lastValue, Function1<? super T, ?> callback) {
        this.force = force;
        this.lastValue = lastValue;
        this.callback = callback;
    }

    @Override
    public void onChanged(T value) {
        if (!Objects.equals(lastValue.element, value)) {
            lastValue.element = value;
            callback.invoke(value);
        } else if (force) {
            callback.invoke(value);
        }
    }
}
