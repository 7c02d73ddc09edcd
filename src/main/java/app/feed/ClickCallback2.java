package app.feed;

/**
 * The click callback a bottom-banner ad card is bound with; it keeps the feed ad presenter the
 * banner belongs to.
 */
public final class ClickCallback2 {
    public final FeedAdPresenter presenter;

    public ClickCallback2(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }
}
