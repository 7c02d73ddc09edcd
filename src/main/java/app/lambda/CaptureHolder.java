package app.lambda;

/** Holds the value a deferred task captured (here a context), read when the task runs. */
public final class CaptureHolder {
    public final Object capturedTarget;

    public CaptureHolder(Object capturedTarget) {
        this.capturedTarget = capturedTarget;
    }
}
