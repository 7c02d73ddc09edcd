package app.feed;

/**
 * One media store item of an album: its id, file path and the time it was added.
 */
public class ItemMeta {
    public long id;
    public String path;
    public long dateAdded;
}
