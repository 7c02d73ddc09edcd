/*
 * Applies one request to an ImageManager. It prepares the hierarchy and drawee holder, fills the
 * controller builder from the manager's settings and the two requests, installs the built
 * controller and scale type, then runs or posts an AttachTask. Holders replaced here are kept in
 * the manager's previous fields, which ResultDispatchTask later detaches and clears.
 */
package app.feed;

import android.os.Looper;

import com.lynx.tasm.base.TraceEvent;

public final class ImageRequestJobScheduler implements Runnable {
    public final ImageManager manager;
    public ImagePipelineRequest lowResRequest;
    public final ImagePipelineRequest request;

    public ImageRequestJobScheduler(ImageManager imageManager, ImagePipelineRequest lowResRequest, ImagePipelineRequest request) {
        this.manager = imageManager;
        this.lowResRequest = lowResRequest;
        this.request = request;
    }

    @Override
    public final void run() {
        TraceEvent.L("LynxImageManager.ImageRequestJobScheduler");
        // A fresh hierarchy with no placeholder is built when none exists or the manager recreates
        // per request; otherwise the existing one is reset.
        if (this.manager.hierarchy == null || this.manager.recreateOnRequest) {
            ImageManager imageManager = this.manager;
            HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(imageManager.context.getResources());
            hierarchyBuilder.placeholderImage = null;
            imageManager.hierarchy = hierarchyBuilder.build();
        } else {
            this.manager.hierarchy.reset();
        }
        // Applied after the build or reset so that step does not undo these params.
        if (this.manager.hierarchyParams != null) {
            this.manager.hierarchy.configure(this.manager.hierarchyParams);
        }
        if (this.manager.draweeHolder == null || this.manager.recreateOnRequest) {
            if (this.manager.draweeHolder != null) {
                this.manager.previousDraweeHolder = this.manager.draweeHolder;
            }
            // The secondary holder is only set aside when recreating, and its field is then left
            // null.
            if (this.manager.recreateOnRequest && this.manager.secondaryHolder != null) {
                this.manager.previousSecondaryHolder = this.manager.secondaryHolder;
                this.manager.secondaryHolder = null;
            }
            this.manager.draweeHolder = new HierarchyHolder<>(this.manager.hierarchy);
        }
        // Reset first so settings from an earlier request cannot carry over.
        this.manager.controllerBuilder.reset();
        ImagePipelineRequest lowResRequest = this.lowResRequest;
        // The listener is built around this scheduler, and ResultDispatchTask reads the manager
        // through its owner.
        this.manager.controllerListener = new ImageRequestListener(this);
        ControllerBuilder controllerBuilder = this.manager.controllerBuilder;
        boolean flag = this.manager.retryEnabled;
        controllerBuilder.retryEnabled = flag;
        controllerBuilder.callerContext = null;
        controllerBuilder.listener = this.manager.controllerListener;
        // instanceof Object is true exactly when lowResRequest is non-null, so the image is kept
        // on failure only when a low-res request exists. The flag variable is reused here after
        // holding retryEnabled.
        if (lowResRequest instanceof Object) {
            flag = true;
        } else {
            flag = false;
        }
        controllerBuilder.retainImageOnFailure = flag;
        controllerBuilder.imageRequest = this.request;
        controllerBuilder.oldController = this.manager.draweeHolder.controller;
        controllerBuilder.lowResRequest = lowResRequest;
        // A fresh no-op origin listener is made per request and forwarded only to a
        // PipelineControllerBuilder while ImageOriginConfig is enabled.
        this.manager.imageOriginListener = new NoOpImageOriginListener();
        if (ImageOriginConfig.isEnabled() && (this.manager.controllerBuilder instanceof PipelineControllerBuilder)) {
            PipelineControllerBuilder pipelineControllerBuilder = (PipelineControllerBuilder) this.manager.controllerBuilder;
            pipelineControllerBuilder.imageOriginListener = this.manager.imageOriginListener;
        }
        this.manager.draweeHolder.setController(this.manager.controllerBuilder.build());
        // Reset again after build so the builder keeps no reference to this request.
        this.manager.controllerBuilder.reset();
        if (!this.manager.scaleTypeDisabled && this.manager.draweeHolder.hasHierarchy()) {
            this.manager.hierarchy.configure(this.manager.scaleParams);
            this.manager.draweeHolder.getHierarchy().setScaleType(ScaleTypeMapper.map(this.manager.scaleMode));
        }
        // Runs after the scale-mode step, so FIXED wins when both apply.
        if (this.manager.forceFixedScale && this.manager.draweeHolder.hasHierarchy()) {
            this.manager.draweeHolder.getHierarchy().setScaleType(ScaleType.FIXED);
        }
        AttachTask attachTask = new AttachTask(this);
        // Attach right away only when allowed and already on the main thread.
        if (!this.manager.attachSynchronously || Looper.myLooper() != Looper.getMainLooper()) {
            ImageManager.mainHandler.post(attachTask);
        } else {
            attachTask.run();
        }
        TraceEvent.LB("LynxImageManager.ImageRequestJobScheduler");
    }
}
