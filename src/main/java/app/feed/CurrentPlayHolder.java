package app.feed;

/**
 * The audio request the player is currently preparing.
 */
public final class CurrentPlayHolder {
    public static final CurrentPlayHolder INS = new CurrentPlayHolder();

    public volatile PlayRequest current;
}
