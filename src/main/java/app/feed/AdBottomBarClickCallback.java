package app.feed;

/**
 * The click callback a bottom-banner ad card is bound with; it keeps the feed ad presenter the
 * banner belongs to.
 */
public final class AdBottomBarClickCallback {
    public final FeedAdPresenter presenter;

    public AdBottomBarClickCallback(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }
}
