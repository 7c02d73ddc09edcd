package app.feed;

/** The header at the top of the draft list; it cannot be selected. */
public final class DraftHeaderItem extends DraftItem {
    public DraftHeaderItem() {
        // The list's first row carries no data: the adapter's type 2 row (SpacerViewHolder).
        super(2, (byte) 0);
    }
}
