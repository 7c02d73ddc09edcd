package app.feed;

/** Told how a touch point dialog ended. */
public interface TouchPointCallback {
    void onSuccess();

    void onResult(boolean confirmed);
}
