package app.feed;

/**
 * Pairs an image index with optional text. The one-argument constructor leaves text null.
 */
public final class ImageInfo2 {
    public int index;
    public String text;

    public ImageInfo2(int index) {
        this.index = index;
    }

    public ImageInfo2(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
