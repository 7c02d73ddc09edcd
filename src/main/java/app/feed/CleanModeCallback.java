package app.feed;

/**
 * FeedAdPresenter's clean-mode listener (cleanModeListener). Nothing registers or calls it in the
 * tree, so it only keeps its presenter.
 */
public final class CleanModeCallback {
    public final FeedAdPresenter presenter;

    /** The byte argument is unused. */
    public CleanModeCallback(FeedAdPresenter presenter, byte unused) {
        this.presenter = presenter;
    }
}
