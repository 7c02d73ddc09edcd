/*
 * Passes keyboard events for PhotoCoverContainer to its presenter: a shown keyboard refreshes it
 * and a height change unlocks it, each only while the fragment's user-visible hint is set.
 */
package app.feed;

/**
 * Keyboard visibility listener for PhotoCoverContainer.
 */
public final class PhotoCoverKeyboardListener implements KeyboardHeightCallback {

    public PhotoCoverContainer container;

    public PhotoCoverKeyboardListener(PhotoCoverContainer container) {
        this.container = container;
    }

    @Override
    public final void onKeyboardShown(int height) {
        if (container.fragment.getUserVisibleHint()) {
            container.presenter.refresh();
        }
    }

    @Override
    public void onKeyboardHidden(int height) {}

    @Override
    public final void onKeyboardHeightChanged(int height) {
        // Also skipped while the fragment is hidden.
        if (container.fragment.getUserVisibleHint() && !container.fragment.isHidden()) {
            container.presenter.setLocked(false);
        }
    }
}
