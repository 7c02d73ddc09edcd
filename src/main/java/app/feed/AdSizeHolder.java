/*
 * Immutable width and height pair, width first in the constructor.
 */
package app.feed;

public final class AdSizeHolder {
    public final int height;
    public final int width;

    public AdSizeHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
