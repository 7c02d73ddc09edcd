package app.feed;

/**
 * Told about the bind prompt sheet of VerificationManager: onStart once it is shown, onReset once it
 * is dismissed and the verification state is cleared.
 */
public interface ErrorCallback {
    void onStart();

    void onReset();

    /** onReset under the name the sheet's dismiss (ActionBindingHandler 10) calls. */
    default void onError() {
        onReset();
    }
}
