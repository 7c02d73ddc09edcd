package app.feed;

/** A file the user picked from the album. */
public class PickedMedia {
    public String path;
}
