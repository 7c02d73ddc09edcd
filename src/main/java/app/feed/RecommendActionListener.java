/*
 * Listener for a recommendation view closing, either plainly or with a result string and flag.
 */
package app.feed;

public interface RecommendActionListener {
    void onClose();

    void onCloseWithResult(String result, boolean flag);
}
