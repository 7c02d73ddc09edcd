/*
 * Feeds keyboard events into PhotoDescContainer's keyboard fields and layout state.
 * onKeyboardShown records height and visibility, refreshes the presenter and expands only if
 * expandAfterKeyboard is set; onKeyboardHeightChanged marks the keyboard not visible, unlocks the
 * presenter, clears expandAfterKeyboard and collapses to state 1.
 */
package app.feed;

/**
 * Keyboard visibility listener for PhotoDescContainer.
 */
public final class PhotoDescKeyboardListener implements KeyboardHeightCallback {

    public PhotoDescContainer container;

    public PhotoDescKeyboardListener(PhotoDescContainer container) {
        this.container = container;
    }

    @Override
    public final void onKeyboardShown(int height) {
        container.keyboardHeight = height;
        container.keyboardVisible = true;
        if (container.fragment.getUserVisibleHint()) {
            container.presenter.refresh();
        }
        if (container.expandAfterKeyboard) {
            PhotoDescContainer self2 = container;
            // Picks state 2 while the rich editor is showing and 3 otherwise.
            self2.setState(self2.richEditor.isShowing() ? 2 : 3);
        }
    }

    @Override
    public final void onKeyboardHeightChanged(int height) {
        CreativeToolLog.debug("PublishPhotoDescContainer keyBoardHide, height=" + height);
        container.keyboardVisible = false;
        if (container.fragment.getUserVisibleHint() && !container.fragment.isHidden()) {
            container.presenter.setLocked(false);
        }
        PhotoDescContainer self = container;
        CreativeToolLog.debug("PublishPhotoDescContainer collapseLayout");
        self.expandAfterKeyboard = false;
        self.setState(1);
    }

    @Override
    public final void onKeyboardHidden(int height) {
        // Adds to the stored height instead of replacing it; setState subtracts the total.
        container.keyboardHeight += height;
    }
}
