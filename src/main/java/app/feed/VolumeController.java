package app.feed;

/** Mutes and unmutes a player's sound. */
public interface VolumeController {
    void mute();

    void unmute();
}
