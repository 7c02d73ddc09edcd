/*
 * Comment list item with no data of its own; it only passes a zero byte to the AbstractCommentItem
 * constructor.
 */
package app.feed;

public final class EmptyItem extends AbstractCommentItem {
    public EmptyItem() {
        super((byte) 0);
    }
}
