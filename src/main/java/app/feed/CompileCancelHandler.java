/*
 * On cancellation of a video compile, builds a failed compile result and sends it through the
 * holder's notifyFailure, the same failure path encode errors take, so the task's success and
 * failure callbacks get completed.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicReference;

public final class CompileCancelHandler implements CancelCallback {
    public boolean useSoftwareEncoder;
    public VideoCompileTask action;
    public ObjectRef sourceRef;

    public CompileCancelHandler(VideoCompileTask action, ObjectRef sourceRef, boolean useSoftwareEncoder) {
        this.action = action;
        this.sourceRef = sourceRef;
        this.useSoftwareEncoder = useSoftwareEncoder;
    }

    @Override
    public final void cancel() {
        CreativeToolLog.warn("VECompiler#compile, cancel ; creationId : " + action.publishContext.creativeInfo.creationId + " ... ");
        // The result takes its encoder choices from the CompileParams in sourceRef, which must
        // therefore already hold CompileParams, plus this handler's software-encoder flag;
        // progress is -1.0 and the message empty.
        CompileVideoResult compileVideoResult = new CompileVideoResult(-66666, "", -1.0, ((CompileParams) sourceRef.element).uploadSettings.useHWEncoder, ((CompileParams) sourceRef.element).watermarkSettings.useHWEncoder, useSoftwareEncoder, ((CompileParams) sourceRef.element).uploadSettings.isRemux, null, null);
        action.holder.notifyFailure((AtomicReference) action.outputHolder.element, action.compileSuccessCallback, action.compileFailCallback, compileVideoResult, action.compileConfigHolder);
    }
}
