package app.feed;

/**
 * The feed type of the page now showing and of the one shown before it; each feed page records
 * itself here when it resumes.
 */
public final class FeedTypeState {
    public static final FeedTypeState INS = new FeedTypeState();

    public FeedType current;
    public FeedType previous;

    private FeedTypeState() {
    }

    /** Whether the user moved to another feed type at the last resume. */
    public boolean isFeedSwitched() {
        return this.current != this.previous;
    }
}
