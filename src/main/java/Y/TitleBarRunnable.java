package Y;

import app.feed.DraftTitleBar;

/**
 * One captured value l0 and the index of the body to run (the tree's merged-lambda form).
 * 74: posted by DraftListFragment once the draft title bar l0 is set up, so it runs after the bar's
 * first layout: the centred title is padded on both sides by the wider of the start buttons and the
 * action text, so it stays centred without running under either.
 */
public final class TitleBarRunnable implements Runnable {
    public final Object l0;
    public final int index;

    public TitleBarRunnable(Object l0, int index) {
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 74: {
                DraftTitleBar titleBar = (DraftTitleBar) this.l0;
                int side = Math.max(titleBar.startButtons.getWidth(), titleBar.actionText.getWidth());
                titleBar.titleText.setPadding(side, titleBar.titleText.getPaddingTop(), side, titleBar.titleText.getPaddingBottom());
                return;
            }
            default:
                return;
        }
    }
}
