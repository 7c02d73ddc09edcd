/*
 * Draft list item of kind 3 that carries only an int index.
 */
package app.feed;

public final class DraftIndexEvent extends DraftItem {
    public final int index;

    public DraftIndexEvent(int index) {
        super(3, (byte) 0);
        this.index = index;
    }
}
