package app.feed;

/**
 * An image's facts: for a decoded image its width and height; for a compile request the frame
 * index to save and the path to save it to (null: the compiler picks one).
 */
public class ImageInfo {
    public int index;
    public String path;
    public int width;
    public int height;

    public ImageInfo() {
    }

    public ImageInfo(int index) {
        this(index, null);
    }

    public ImageInfo(int index, String path) {
        this.index = index;
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
