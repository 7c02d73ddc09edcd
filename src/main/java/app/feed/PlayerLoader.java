package app.feed;

/** Loads a player's current source ahead of playback, for sources whose options ask for it. */
public interface PlayerLoader {
    void load();
}
