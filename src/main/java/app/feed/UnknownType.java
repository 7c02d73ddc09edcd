package app.feed;

/** The list view type of an item no holder shows. */
public final class UnknownType {
    public static final int type = -1;

    private UnknownType() {
    }
}
