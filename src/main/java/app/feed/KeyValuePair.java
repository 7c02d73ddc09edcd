/*
 * Immutable pair of a string key and a value of any type.
 */
package app.feed;

public final class KeyValuePair {
    public final String key;
    public final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
