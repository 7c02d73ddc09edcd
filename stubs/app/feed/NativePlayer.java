package app.feed;

/**
 * Plain stand-in for the player kit's native player handle: the native player is not part of this
 * project, so no state is ever reported and state stays null.
 */
public final class NativePlayer {
    public PlayerState state;
}
