package app.feed;

/**
 * A player core handed to a player as its surface-event source (Player.setSurfaceEvent, posted to
 * the play session as message 25); TTVideoPlayer is one. Callers only pass it on. The core is a
 * VideoPlayer.
 */
public interface PlayerSource extends VideoPlayer {
}
