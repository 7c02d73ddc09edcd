package app.feed;

/**
 * Told when a music's collect status changes (1 collected, 0 not).
 */
public interface MusicCollectStatusCallback {
    void onCollectStatusChanged(long id, int status);
}
