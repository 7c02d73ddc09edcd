package app.feed;

/** A decoded image's facts: its width and height. */
public class ImageInfo {
    public int width;
    public int height;

    public ImageInfo() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
