package app.feed;

/** A player's state at the time it is read: playing, its playback state code, and whether it is prepared. */
public interface PlayerStatus {
    boolean isPlaying();

    int getState();

    boolean isReady();
}
