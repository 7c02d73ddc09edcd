/*
 * Reports a finished task to ReceiverHelper.reportSmsFill: true with 0 on success, otherwise false
 * with 3.
 */
package app.feed;

public final class SyncCompleteListener<TResult> implements CompletionListener {

    public static final SyncCompleteListener<?> INSTANCE = new SyncCompleteListener<Object>();

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReceiverHelper.reportSmsFill(true, 0);
        } else {
            ReceiverHelper.reportSmsFill(false, 3);
        }
    }
}
