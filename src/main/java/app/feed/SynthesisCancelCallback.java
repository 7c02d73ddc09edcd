package app.feed;

/**
 * Turns a cancelled image synthesis into a failure.
 */
public final class SynthesisCancelCallback implements CancelCallback {

    public SynthesisCancelCallback(ImageSynthesisAction synthesisTask) {
        this.synthesisTask = synthesisTask;
    }

    public ImageSynthesisAction synthesisTask;

    @Override
    public final void onCancel() {
        CreativeToolLog.warn("ImageSynthesisAction#compile cancel, creationId : " + this.synthesisTask.publishContext.creativeInfo.creationId + " ... " + this.synthesisTask);
        // The cancel becomes a CompileVideoResult so it goes through the same failure path as other
        // synthesis errors.
        CompileVideoResult synthesisError = new CompileVideoResult(-66666, "cancel synthetic", -1.0, true, true, false, false, null, null);
        // Callers see a cancel exactly like any other failure.
        this.synthesisTask.handleFailed(synthesisError);
    }
}
