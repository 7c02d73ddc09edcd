/*
 * Swaps a new controller into the manager's ControllerHolder. It fills the request builder from
 * the manager and builds a controller from it, then moves the holder's hierarchy from the old
 * controller to the new one. It starts a fetch when the holder was attached, and finally resets
 * the builder.
 */
package app.feed;

public final class RequestSetupTask implements Runnable {
    public ImageManager manager;
    public ImagePipelineRequest lowResRequest;
    public ImagePipelineRequest request;

    public RequestSetupTask(ImageManager imageManager, ImagePipelineRequest lowResRequest, ImagePipelineRequest request) {
        this.manager = imageManager;
        this.lowResRequest = lowResRequest;
        this.request = request;
    }

    @Override
    public final void run() {
        AbstractRequestBuilder requestBuilder = this.manager.requestBuilder;
        requestBuilder.retryEnabled = this.manager.retryEnabled;
        requestBuilder.callerContext = null;
        requestBuilder.listener = this.manager.controllerListener;
        // True exactly when lowResRequest is non-null; this is worked out before the low-res
        // request may be promoted below.
        requestBuilder.retainImageOnFailure = this.lowResRequest instanceof Object;
        requestBuilder.imageRequest = this.request;
        requestBuilder.controller = this.manager.controllerHolder.controller;
        requestBuilder.lowResRequest = this.lowResRequest;
        if (ImageOriginConfig.isEnabled() && (this.manager.controllerBuilder instanceof PipelineControllerBuilder)) {
            ((PipelineControllerBuilder) this.manager.controllerBuilder).imageOriginListener = this.manager.imageOriginListener;
        }
        ControllerHolder controllerHolder = this.manager.controllerHolder;
        AbstractRequestBuilder builder = this.manager.requestBuilder;
        // Use the low-res request as the main one when no main request is set.
        if (builder.imageRequest == null) {
            // Example: a null main request with low-res L gives main L and no low-res, while
            // retainImageOnFailure stays true from above.
            Object lowRes = builder.lowResRequest;
            if (lowRes != null) {
                builder.imageRequest = lowRes;
                builder.lowResRequest = null;
            }
        }
        AbstractDraweeController controller = builder.getController();
        controller.retainImageOnFailure = builder.retainImageOnFailure;
        ImageLoadListener listener = builder.listener;
        if (listener != null) {
            controller.setControllerListener(listener);
        }
        if (builder.retryEnabled) {
            controller.setControllerListener(AbstractRequestBuilder.DEFAULT_LISTENER);
        }
        // The attach state is read before the swap so it can be restored afterwards.
        boolean wasAttached = controllerHolder.controllerAttached;
        if (wasAttached) {
            controllerHolder.detachController();
        }
        // The old controller gives up the hierarchy before the new one takes it.
        if (controllerHolder.isControllerValid()) {
            controllerHolder.controller.setHierarchy((BaseHierarchy) null);
        }
        controllerHolder.controller = controller;
        if (controllerHolder.controller != null) {
            controllerHolder.controller.setHierarchy(controllerHolder.hierarchy);
        }
        // If the holder was attached and is no longer marked so, it is marked attached again and
        // FetchStartTask submits the new controller's request.
        if (wasAttached && !controllerHolder.controllerAttached) {
            controllerHolder.controllerAttached = true;
            TaskDispatcher.dispatch(new FetchStartTask(controllerHolder));
        }
        this.manager.requestBuilder.reset();
    }
}
