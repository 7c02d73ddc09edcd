package app.feed;

/**
 * Mutes and unmutes a player, and holds the config and settings listener it plays with.
 */
public interface VolumeControl {
    void mute();

    void unmute();

    void setConfig(PlayerKitConfig config);

    void setListener(PlayStats listener);

    default void register(PlayerKitConfig config) {
        setConfig(config);
    }

    default void register(PlayStats listener) {
        setListener(listener);
    }
}
