package app.feed;

/** Told when a state changes, with the value that goes with it. */
public interface ItemPlaybackStateListener {
    void onStateChanged(int state, Object value);
}
