package app.feed;

/** One play address of a video and the byte sizes to preload from it. */
public class AddressEntry {
    public int primarySize;
    public int secondarySize;
    public int fileSize;
}
