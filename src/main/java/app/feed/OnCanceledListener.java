/*
 * Callback invoked when a task is canceled.
 */
package app.feed;

public interface OnCanceledListener {
    void onCanceled();
}
