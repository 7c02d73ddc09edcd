/*
 * Comment list item carrying one integer index, fixed at construction.
 */
package app.feed;

public final class IndexedItem extends AbstractCommentItem {
    public final int index;

    public IndexedItem(int idx) {
        super((byte) 0);
        this.index = idx;
    }
}
