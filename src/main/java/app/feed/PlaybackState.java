package app.feed;

/** Whether a panel's media is playing. */
public interface PlaybackState {
    boolean isPlaying();
}
