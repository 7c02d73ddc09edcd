/*
 * Single-method callback that receives a result of type T.
 */
package app.feed;

public interface IResultCallback<T> {
    void onResult(T result);
}
