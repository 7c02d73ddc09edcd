package app.feed;

/** A player call made while the player is in no state to take it. */
public class PlayerStateException extends IllegalStateException {
}
