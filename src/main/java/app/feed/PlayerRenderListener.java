package app.feed;

/**
 * The render listener a player's sessions carry (Player.setRenderListener, SessionOwner.setConfig,
 * PlaySession); it is only handed from the controller to each session's core.
 */
public interface PlayerRenderListener {
}
