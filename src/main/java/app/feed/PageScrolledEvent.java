package app.feed;

/**
 * A feed page scroll, as the strategy scene dispatches it: the page position and its offset.
 */
public final class PageScrolledEvent {
    public final int position;
    public final float offset;

    public PageScrolledEvent(int position, float offset) {
        this.position = position;
        this.offset = offset;
    }
}
