package app.feed;

/**
 * The key an image is kept under in the image caches: the request's URI text, with the decoded
 * size appended for bitmap cache keys.
 */
public class ImageCacheKey {
    public final String key;

    public ImageCacheKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageCacheKey && key.equals(((ImageCacheKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
