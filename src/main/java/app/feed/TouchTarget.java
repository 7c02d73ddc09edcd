package app.feed;

/**
 * A view that reacts while a sticker is dragged over it: it gets the drag point and whether the
 * finger was lifted, and returns whether the point is over the view. Implementers override one
 * of the two names; each falls back to the other.
 */
public interface TouchTarget {
    default boolean onTouch(int x, int y, boolean isUp) {
        return handleTouch(x, y, isUp);
    }

    default boolean handleTouch(int x, int y, boolean isUp) {
        return onTouch(x, y, isUp);
    }
}
