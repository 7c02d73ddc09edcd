package app.feed;

/**
 * The options a sim player is made with. They are also the play settings its render stages read
 * (PlayerContext.getConfig).
 */
public class PlayerOptions extends PlayConfig {
    /** Whether the player's engine decodes in hardware; its config is made from this. */
    public boolean enabled;

    /** Whether the engine fetches through networkClient (when one is set) instead of its own. */
    public boolean isFlagSet;
    /** The client the engine fetches through when isFlagSet is on; null for the engine's own. */
    public NetworkClient networkClient;
    /** Engine option 333, sent as 1 when on. */
    public boolean option333Enabled;
    /** The value of engine option 28. */
    public int option28Value;
    /** When on, engine option 5 is set to 5. */
    public boolean option5Enabled;
    /** The value of engine option 516. */
    public int option516Value;
    /** The value of engine option 402. */
    public int option402Value;
    /** The bitrate and quality limits sent to the engine at prepare; null sends none. */
    public EngineQualityConfig qualityConfig;
    /** What the player answers for isFinishedState. */
    public boolean finishedStateFlag;
}
