package app.feed;

/** Told while the user drags the cover frame picker; progress runs from 0 to 1. */
public interface CoverSeekCallback {
    void onSeekPreview(float progress);

    void onProgressChanged(float progress);

    void cancelPendingSeek();
}
