package app.feed;

/** A photo album as the album picker lists it: id, name, number of items and cover item. */
public class AlbumInfo {
    public long albumId;
    public String name;
    public int count;
    public AlbumMediaModel cover;
}
