package app.feed;

/**
 * Run with the result of a verification step.
 */
public interface VerificationCallback {
    void onExecute(Object result);
}
