/*
 * Base type for entries in the draft list, tagged with an int type. Only types 0 and 1 count as
 * selectable.
 */
package app.feed;

public abstract class DraftItem {
    public final int type;

    public DraftItem(int type, byte marker) {
        this.type = type;
    }

    public final boolean isSelectable() {
        int i = this.type;
        return i == 0 || i == 1;
    }
}
