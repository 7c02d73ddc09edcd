package app.feed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Cancels a compile by sending it through the same failure path as encoder errors.
 */
public final class CompileCancelHandler implements CancelCallback {
    public boolean useSoftwareEncoder;
    public CompileTask action;
    public AnimatorRef sourceRef;

    public CompileCancelHandler(CompileTask action, AnimatorRef sourceRef, boolean useSoftwareEncoder) {
        this.action = action;
        this.sourceRef = sourceRef;
        this.useSoftwareEncoder = useSoftwareEncoder;
    }

    @Override
    public final void cancel() {
        CreativeToolLog.warn("VECompiler#compile, cancel ; creationId : " + action.context.creativeInfo.creationId + " ... ");
        // Cancellation is marked by code -66666 and carries the current encoder settings.
        CompileVideoResult compileVideoResult = new CompileVideoResult(-66666, "", -1.0, ((CompileParams) sourceRef.element).uploadSettings.useHWEncoder, ((CompileParams) sourceRef.element).watermarkSettings.useHWEncoder, useSoftwareEncoder, ((CompileParams) sourceRef.element).uploadSettings.isRemux, null, null);
        action.holder.notifyFailure((AtomicReference) action.outputRef.element, action.successCallback, action.failCallback, compileVideoResult, action.finishCallback);
    }
}
