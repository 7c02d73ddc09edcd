package app.feed;

/** Told how a touch point dialog ended; a TouchPointsPendantCallback so PendantManager can take it. */
public interface TouchPointCallback extends TouchPointsPendantCallback {
    @Override
    void onSuccess();

    @Override
    void onResult(boolean confirmed);
}
