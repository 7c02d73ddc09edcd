/*
 * Wraps a Player and mutes or unmutes it by setting both channel volumes to 0 or 1. The config and
 * listener are only stored here and are not read by this class.
 */
package app.feed;

public class PlayerControllerImpl implements VolumeControl {
    public PlayerKitConfig config;
    public PlayStats listener;
    public Player player;

    @Override
    public void mute() {
        this.player.setVolume(0.0f, 0.0f);
    }

    public PlayerControllerImpl(Player player2) {
        this.player = player2;
    }

    @Override
    public void setConfig(PlayerKitConfig playerConfig3) {
        this.config = playerConfig3;
    }

    @Override
    public void setListener(PlayStats playerSettings) {
        this.listener = playerSettings;
    }

    @Override
    public void unmute() {
        this.player.setVolume(1.0f, 1.0f);
    }
}
