package app.feed;

/** Two values kept together, such as the first and last visible positions or an id and a count. */
public final class CountMap<K, V> {
    public final K key;
    public final V value;

    public CountMap(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
