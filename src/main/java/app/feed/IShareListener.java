/*
 * Listener for the start, success and failure of a share, each given a string.
 */
package app.feed;

public interface IShareListener {
    void onStart(String value);

    void onSuccess(String value);

    void onFailure(String value);
}
