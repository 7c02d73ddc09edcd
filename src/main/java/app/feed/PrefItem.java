/*
 * Binds one key and its default to a KevaStore. get reads using that default, whose runtime type
 * chooses the typed accessor, and set writes through the store.
 */
package app.feed;

public final class PrefItem<T> {
    public String key;
    public T defaultValue;
    public KevaStore store;

    public PrefItem(KevaStore store, String key, T t) {
        this.store = store;
        this.key = key;
        this.defaultValue = t;
    }

    public final T get() {
        return (T) this.store.get(this.key, this.defaultValue);
    }

    public final void set(T t) {
        this.store.put(this.key, t);
    }
}
