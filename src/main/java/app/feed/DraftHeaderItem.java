package app.feed;

/** The header at the top of the draft list; it cannot be selected. */
public final class DraftHeaderItem extends DraftItem {
    public DraftHeaderItem() {
        super(4, (byte) 0);
    }
}
