/*
 * Callback that receives either result data or an error.
 */
package app.feed;

public interface OperationCallback {
    void onResult(String resultData);
    void onError(StringResult error, String db_root);
}
