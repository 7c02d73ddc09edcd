package app.feed;

/** How far a source has played, in percent. */
public class ProgressChangeEvent {
    public String sourceId;
    public int progress;
}
