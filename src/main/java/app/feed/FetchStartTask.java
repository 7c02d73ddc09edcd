/*
 * Attaches a holder's controller and starts its fetch. It first cancels any deferred release
 * queued by ControllerEnqueueTask, then marks the controller attached and, on the first start
 * only, submits the request.
 */
package app.feed;

public final class FetchStartTask implements Runnable {
    public ControllerHolder holder;

    public FetchStartTask(ControllerHolder controllerHolder) {
        this.holder = controllerHolder;
    }

    @Override
    public final void run() {
        // Does nothing unless the holder has a controller and that controller has a hierarchy.
        if (this.holder.controller != null && this.holder.controller.hierarchy != null) {
            AbstractDraweeController abstractDraweeController = this.holder.controller;
            DeferredReleaser deferredReleaser = abstractDraweeController.deferredReleaser;
            deferredReleaser.cancelDeferredRelease(abstractDraweeController);
            abstractDraweeController.attached = true;
            // requestSubmitted makes later starts skip resubmission, and fetchFailed is cleared
            // for the new attempt.
            if (!abstractDraweeController.requestSubmitted) {
                abstractDraweeController.getControllerListener().onSubmit(abstractDraweeController.id, abstractDraweeController.callerContext);
                abstractDraweeController.requestSubmitted = true;
                abstractDraweeController.fetchFailed = false;
                abstractDraweeController.dataSource = abstractDraweeController.getDataSource();
                String str = abstractDraweeController.id;
                // hasResult is read before subscribing and handed to the subscriber; its callbacks
                // run on uiThreadExecutor.
                boolean hasResult = abstractDraweeController.dataSource.hasResult();
                abstractDraweeController.dataSource.subscribe(new ControllerDataSubscriber(abstractDraweeController, str, hasResult), abstractDraweeController.uiThreadExecutor);
            }
        }
    }
}
