package app.feed;

public final class LayoutUpdateRunnable implements Runnable {
    public final ScrollableTextView view;
    public CachedStaticLayoutBuilder builder;

    public LayoutUpdateRunnable(ScrollableTextView scrollableTextView, CachedStaticLayoutBuilder textLayoutBuilder2) {
        this.view = scrollableTextView;
        this.builder = textLayoutBuilder2;
    }

    // Builds the text layout, then posts a relayout back to the view.
    @Override
    public final void run() {
        // A detached view keeps its previous layout.
        if (!this.view.detached) {
            this.view.layout = this.builder.build();
        }
        // Posted even when detached; the posted task checks detached again.
        this.view.post(new RequestLayoutRunnable(this));
    }
}
