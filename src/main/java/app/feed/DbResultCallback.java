/*
 * Callback that is handed one DbResult, which may carry data, a page of items or an error.
 */
package app.feed;

public interface DbResultCallback {
    void onResult(DbResult<?> result);
}
