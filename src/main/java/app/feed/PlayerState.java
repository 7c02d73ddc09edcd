package app.feed;

/** Reads a player's current state: playing, its playback state code, and whether it is prepared. */
public interface PlayerState {
    boolean isPlaying();

    int getState();

    boolean isReady();
}
