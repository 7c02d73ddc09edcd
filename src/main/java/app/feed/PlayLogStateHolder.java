package app.feed;

/**
 * A shared state the play log checks (VideoEventLogTask reads instance.state and, at state 0,
 * adds nothing). It starts at 0.
 */
public final class PlayLogStateHolder {
    public static final PlayLogStateHolder instance = new PlayLogStateHolder();

    public int state;
}
