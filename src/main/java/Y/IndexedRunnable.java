package Y;

import app.feed.CommentInputPanel2;

/** Merged runnable over one capture: index picks the body. */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 60:
                // The comment editor takes focus once the toggle has been handled.
                ((CommentInputPanel2) this.target).editText.requestFocus();
                return;
            case 62:
                // Builds the mention panel ahead of its first use.
                ((CommentInputPanel2) this.target).mentionPanel.getValue();
                return;
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
