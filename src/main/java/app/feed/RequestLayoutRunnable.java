/*
 * Second step of LayoutUpdateRunnable's work, posted to the view: unless the view has since been
 * detached it requests a layout and invalidates, printing and swallowing any exception from
 * invalidate.
 */
package app.feed;

public final class RequestLayoutRunnable implements Runnable {
    public LayoutUpdateRunnable parent;

    public RequestLayoutRunnable(LayoutUpdateRunnable layoutUpdateRunnable) {
        this.parent = layoutUpdateRunnable;
    }

    @Override
    public final void run() {
        if (!this.parent.view.detached) {
            this.parent.view.requestLayout();
            ScrollableTextView scrollableTextView = this.parent.view;
            try {
                scrollableTextView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
