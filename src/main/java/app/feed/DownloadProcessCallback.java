/*
 * Generic callback that is handed one result value of type T.
 */
package app.feed;

public interface DownloadProcessCallback<T> {
    public void onResult(T t);
}
