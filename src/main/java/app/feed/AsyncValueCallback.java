/*
 * One-method callback that is handed a single value of type T through accept.
 */
package app.feed;

public interface AsyncValueCallback<T> {
    void accept(T value);
}
