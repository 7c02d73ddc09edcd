/*
 * Draft list item of kind 2 with no payload, beside the 0, 1 and 3 of the other items.
 */
package app.feed;

public final class DraftClearEvent extends DraftItem {
    public DraftClearEvent() {
        super(2, (byte) 0);
    }
}
