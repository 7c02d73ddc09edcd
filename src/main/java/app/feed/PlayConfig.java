package app.feed;

/**
 * The play settings a video's render stages read from its VideoContext: the player config mode the
 * engine is given, the preload size limit and whether the surface is refreshed natively.
 */
public class PlayConfig {
    /** Pushed to the engine on every setOptions; mode 1 also lets the buffer cancel size apply. */
    public int mode;
    /** The preload size in bytes; 0 or less means the 512000 default. */
    public int sizeLimit;
    /** With native refresh on, a surface is refreshed only when the engine renders with type 2. */
    public boolean nativeRefresh;
    /** Whether the video plays muted. */
    public boolean mute;

    /** The builder of a play request this config was made from (LynxVideoFeedUI); null otherwise. */
    public PlayBuilder builder;

    public PlayConfig() {
    }

    public PlayConfig(PlayBuilder builder) {
        this.builder = builder;
    }
}
