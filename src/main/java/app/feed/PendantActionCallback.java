/*
 * Callback contract for the start, finish and cancellation of a pendant action.
 */
package app.feed;

public interface PendantActionCallback {
    void onStart(PendantItemData pendantItemData);

    void onFinish(PendantItemData pendantItemData);

    void onCancel();
}
