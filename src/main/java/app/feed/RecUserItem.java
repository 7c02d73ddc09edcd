package app.feed;

/** A recommended user of the contacts card list; groupKey is the group it is counted under. */
public final class RecUserItem {
    public String groupKey;
}
