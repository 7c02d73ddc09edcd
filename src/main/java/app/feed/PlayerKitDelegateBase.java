package app.feed;

/**
 * Base of the players that hand playback to a core player (FallbackPlayer, SimKitPlayer): built
 * with no engine of their own, unlike SimPlayerBase, which drives one Player engine.
 */
public abstract class PlayerKitDelegateBase implements PlayerRequest {
}
