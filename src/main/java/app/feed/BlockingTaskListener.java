/*
 * Lets a thread wait for a task to finish. The one-count latch is released by whichever of
 * success, failure or cancel arrives first, and the byte constructor argument is ignored.
 */
package app.feed;

import java.util.concurrent.CountDownLatch;

public final class BlockingTaskListener implements BlockingListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    public BlockingTaskListener(byte b) {
    }

    @Override // app.feed.OnCanceledListener
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override // app.feed.OnFailureListener
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override // app.feed.OnSuccessListener
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }
}
