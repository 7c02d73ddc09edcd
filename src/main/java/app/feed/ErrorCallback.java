package app.feed;

/**
 * Told about the bind prompt sheet of VerificationManager: onStart once it is shown, onReset once it
 * is dismissed and the verification state is cleared.
 */
public interface ErrorCallback {
    void onStart();

    void onReset();
}
