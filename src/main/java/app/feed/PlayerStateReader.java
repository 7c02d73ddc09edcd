/*
 * Passes the playing, playback-state and prepared queries straight to the wrapped Player. Nothing
 * is cached here.
 */
package app.feed;

public final class PlayerStateReader implements PlayerState {
    public Player player;

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    public PlayerStateReader(Player player2) {
        this.player = player2;
    }

    @Override
    public final int getState() {
        return this.player.getPlaybackState();
    }

    @Override
    public final boolean isReady() {
        return this.player.isPrepared();
    }
}
