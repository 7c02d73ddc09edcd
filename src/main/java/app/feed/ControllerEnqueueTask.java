/*
 * Marks a valid holder's controller as detached and queues it with its DeferredReleaser, which
 * runs one release pass for every queued controller. FetchStartTask takes a controller back off
 * that queue.
 */
package app.feed;

public final class ControllerEnqueueTask implements Runnable {
    public ControllerHolder holder;

    public ControllerEnqueueTask(ControllerHolder controllerHolder) {
        this.holder = controllerHolder;
    }

    @Override
    public final void run() {
        if (this.holder.isControllerValid()) {
            AbstractDraweeController abstractDraweeController = this.holder.controller;
            abstractDraweeController.attached = false;
            DeferredReleaser deferredReleaser = abstractDraweeController.deferredReleaser;
            // Only the first pending controller schedules the release pass.
            if (deferredReleaser.pendingReleasables.add(abstractDraweeController) && deferredReleaser.pendingReleasables.size() == 1) {
                // Example: two enqueues before the pass runs give sizes 1 then 2, so only one post
                // is made.
                MainThread.post2(deferredReleaser.releaseRunnable);
            }
        }
    }
}
