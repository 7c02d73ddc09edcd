package app.feed;

/**
 * Keeps the page indicator of the `ImagePreviewFragment` on the image page that became current.
 */
public final class ImagePreviewPageListener implements PageChangeCallback {
    public final ImagePreviewFragment fragment;

    public ImagePreviewPageListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only page selection is handled. Scroll state and offset changes are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The indicator is set up before this listener is added to the pager.
        fragment.albumViewModel.setSelectedIndex(position);
    }
}
