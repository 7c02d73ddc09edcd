package app.feed;

/**
 * Written with little to go on: the progress of the photo-mode page being shown, as a fraction
 * from 0 to 1. PhotoModePresenter keeps one, and the page-selected task (ARunnableS0S0201000_1,
 * index 6) resets it before the next photos are preloaded; nothing in the tree advances or reads it
 * yet.
 */
public final class PageProgressController {
    /** The shown page's progress, 0 at the start of a page. */
    public volatile float progress;

    /** Starts the progress over for a newly selected page. */
    public void reset() {
        progress = 0f;
    }
}
