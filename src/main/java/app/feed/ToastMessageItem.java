/*
 * Comment list item holding a text and a count.
 */
package app.feed;

public final class ToastMessageItem extends AbstractCommentItem {
    public final String text;
    public final int count;

    public ToastMessageItem(String text, int count) {
        super((byte) 0);
        this.text = text;
        this.count = count;
    }

    // bit 2 of mask selects the default count of -1
    public ToastMessageItem(int count, int mask) {
        this(null, (mask & 2) != 0 ? -1 : count);
    }

    public ToastMessageItem() {
        // Mask 3 has bit 2 set, so this gives text null and count -1.
        this(0, 3);
    }
}
