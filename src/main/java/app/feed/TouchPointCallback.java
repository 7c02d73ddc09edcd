package app.feed;

/** Told how a touch point dialog ended; a TouchCallback3 so PendantManager can take it. */
public interface TouchPointCallback extends TouchCallback3 {
    @Override
    void onSuccess();

    @Override
    void onResult(boolean confirmed);
}
