/*
 * Sets the static AdPopUpWebSheetLayout.sheetEnabled flag on each scroll change, true only while
 * the view's scrollY is 0 or less. The offsets passed in are ignored in favour of getScrollY, and
 * the other scroll events do nothing.
 */
package app.feed;

// Updates the sheet's drag flag from the scroll position of a scrollable view.
public final class ScrollPositionListener implements AdScrollView.ScrollListener {
    public AdScrollView scrollView;

    @Override
    public final void onScrollStart() {}

    @Override
    public final void onScrollIdle(int scrollState) {}

    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY) {
        AdPopUpWebSheetLayout.sheetEnabled = scrollView.getScrollY() <= 0;
    }

    @Override
    public final void onScrollEnd() {}

    @Override
    public final void onScrollCancel() {}

    public ScrollPositionListener(AdScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
