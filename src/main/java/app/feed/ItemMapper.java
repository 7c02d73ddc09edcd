package app.feed;

/** Maps an item to the value kept for it. */
public interface ItemMapper {
    Object apply(Object item);
}
