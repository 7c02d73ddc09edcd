package app.feed;

/** The process's one free-data entrance queue. */
public final class ZeroRatingManagerAccessor {
    public static final ZeroRatingEntranceHandler manager = new ZeroRatingEntranceHandler();

    private ZeroRatingManagerAccessor() {
    }
}
