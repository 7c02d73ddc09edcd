/*
 * Receiver for relation view status updates; StatusCallable passes each new status here.
 */
package app.feed;

public interface RelationViewStatusCallback {
    void notifyStatus(RelationViewStatus status);
}
