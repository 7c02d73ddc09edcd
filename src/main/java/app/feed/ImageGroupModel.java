package app.feed;

/**
 * One uploaded image of a photo post: its uri, size and the storage key the upload returned.
 */
public class ImageGroupModel {
    public final String uri;
    public final int width;
    public final int height;
    public final String tosKey;

    public ImageGroupModel(String uri, int width, int height, String tosKey) {
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.tosKey = tosKey;
    }
}
