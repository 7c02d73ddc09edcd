package lambdas;

/**
 * Carries the object a deferred step was captured with. ExposeCallbackHandler 49
 * (fillVideoDownloadRequest) reads capturedTarget as the VideoDownloadTask that receives the
 * download callbacks, as VideoDownloadTask.onResult fills the same request itself.
 */
public class CapturedRunnable {
    public final Object capturedTarget;

    public CapturedRunnable(Object capturedTarget) {
        this.capturedTarget = capturedTarget;
    }
}
