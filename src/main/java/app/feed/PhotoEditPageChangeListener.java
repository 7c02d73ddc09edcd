package app.feed;

/**
 * Follows VideoEditorController's photo pager: the page that became current is recorded
 * (currentPageIndex, with the one before in lastPosition), the page left is marked hidden and the
 * new one visible, paused as the editor is.
 */
public final class PhotoEditPageChangeListener implements PageChangeCallback {
    public final VideoEditorController controller;

    public PhotoEditPageChangeListener(VideoEditorController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        VideoEditorController c = this.controller;
        EditorPhotoPagerAdapter adapter = c.getPagerAdapter();
        int previous = c.currentPageIndex;
        if (adapter != null && previous != position) {
            EditorPhotoPagerAdapter.PageFragment left = adapter.getFragmentAt(previous);
            if (left != null) {
                left.setVisibleAndPaused(false, true);
            }
        }
        c.setLastPosition(previous);
        c.currentPageIndex = position;
        if (adapter != null) {
            EditorPhotoPagerAdapter.PageFragment current = adapter.getFragmentAt(position);
            if (current != null) {
                current.setVisibleAndPaused(true, c.getPaused());
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
