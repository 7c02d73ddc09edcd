package app.feed;

/** The options a sim player is made with. */
public class PlayerOptions {
    /** Whether the player's engine decodes in hardware; its config is made from this. */
    public boolean enabled;
}
