/*
 * Immutable pair of x and y offsets, both set once in the constructor.
 */
package app.feed;

public final class AdOffsetHolder {
    public final int offsetX;
    public final int offsetY;

    public AdOffsetHolder(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
