package app.feed;

/** The settings a feed player is created with. */
public class PlayerSession {
    /** Whether the core player goes through the local proxy. */
    public boolean playerType;
    /** Whether play-time preloading is on for this player. */
    public boolean enabled;
}
