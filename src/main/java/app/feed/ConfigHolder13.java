package app.feed;

/**
 * A shared state the play log checks (VideoEventLogTask reads instance.state and, at state 0,
 * adds nothing). It starts at 0.
 */
public final class ConfigHolder13 {
    public static final ConfigHolder13 instance = new ConfigHolder13();

    public int state;
}
