package app.feed;

/** Values of an ad event's match_status: why the ad event could not be matched to its item. */
public final class MatchStatus {
    /** The event's data matched no item. */
    public static final String NOT_MATCH_DATA = "not_match_data";
    /** The event's position lies outside the list. */
    public static final String OUT_OF_INDEX = "out_of_index";

    private MatchStatus() {
    }
}
