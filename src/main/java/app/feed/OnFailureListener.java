/*
 * Callback that receives the exception of a failed task.
 */
package app.feed;

public interface OnFailureListener {
    void onFailure(Exception exc);
}
