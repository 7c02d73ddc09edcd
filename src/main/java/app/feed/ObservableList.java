package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * A value a feed model builds on demand (its list of response handlers): the model subscribes the
 * function that creates it, and the first read builds it; later reads get the same value.
 */
public final class ObservableList<T> {
    private Function0<? extends T> supplier;
    private T value;
    private boolean built;

    public synchronized void subscribe(Function0<? extends T> supplier) {
        this.supplier = supplier;
        this.built = false;
        this.value = null;
    }

    public void addListener(Function0<? extends T> supplier) {
        subscribe(supplier);
    }

    public synchronized T get() {
        if (!built && supplier != null) {
            value = supplier.invoke();
            built = true;
        }
        return value;
    }
}
