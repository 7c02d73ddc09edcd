package app.feed;

/**
 * Tells the `MediaPreviewFragment` which media page became the current one.
 */
public final class PageChangeListener implements PageChangeCallback {
    public MediaPreviewFragment target;
    public PageChangeListener(MediaPreviewFragment mediaPreviewFragment){
        this.target = mediaPreviewFragment;
    }

    /**
     * Only page selection is handled. Scroll state and offset changes are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int n) {
    }

    @Override
    public final void onPageScrolled(int ns, float f, int ns2) {
    }

    /** Selects the media of the page that became current. */
    @Override
    public final void onPageSelected(int n) {
        // The page index is passed as the media index.
        this.target.selectMedia(n, true);
    }
}
