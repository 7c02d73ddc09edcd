package app.lambda;

import app.feed.EditPreviewFragment;

/**
 * Edit-preview runnables, chosen by index: 114 fits the editor's display region to the laid-out
 * surface view, 115 redraws the editor's current frame.
 */
public final class EditRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public EditRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        EditPreviewFragment fragment = (EditPreviewFragment) owner;
        if (index == 114) {
            fragment.setRect(fragment.surfaceView.getLeft(), fragment.surfaceView.getTop(), fragment.surfaceView.getWidth(), fragment.surfaceView.getHeight());
        } else if (index == 115 && fragment.editor != null) {
            fragment.editor.refreshFrame();
        }
    }
}
