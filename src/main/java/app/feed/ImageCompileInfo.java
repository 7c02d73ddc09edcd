/*
 * Pairs an image index with optional text; the one-argument constructor leaves text null.
 */
package app.feed;

public final class ImageCompileInfo {
    public int index;
    public String text;

    public ImageCompileInfo(int index) {
        this.index = index;
    }

    public ImageCompileInfo(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
