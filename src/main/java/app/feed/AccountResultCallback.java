/*
 * Single-method callback interface that is handed one AccountResult.
 */
package app.feed;

public interface AccountResultCallback {
    void onResult(AccountResult accountResult);
}
