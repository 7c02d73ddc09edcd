/*
 * Callback for an IM connection attempt, told of either failure or success.
 */
package app.feed;

public interface ImConnectionResultListener {
    void onFailure();

    void onSuccess();
}
