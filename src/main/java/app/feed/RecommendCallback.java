/*
 * Completion callback for a recommendation fetch: success, an error with a code, or cancel.
 */
package app.feed;

public interface RecommendCallback {
    void onSuccess();
    void onError(String code);
    void onCancel();
}
