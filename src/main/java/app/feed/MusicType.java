package app.feed;

/**
 * The list view type of a music row.
 */
public final class MusicType {
    public static final int type = 1;

    private MusicType() {
    }
}
