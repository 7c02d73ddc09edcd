package app.feed;

/**
 * A header row mixed into a list of content items. Adapters match it by identity and take its
 * stable id from id; code is the same id as a long.
 */
public class HeaderItem {
    public final int id;
    public final long code;

    public HeaderItem(int id) {
        this.id = id;
        this.code = id;
    }
}
