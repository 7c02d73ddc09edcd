package app.feed;

import android.text.Layout;

/**
 * Builds a LinkTextView's text layout in the background and hands it to the view on the main
 * thread, where the view keeps it unless a newer build or a detach made it stale.
 */
public final class LayoutTask implements Runnable {
    public final LinkTextView view;
    public final TextLayoutBuilder builder;

    public LayoutTask(LinkTextView view, TextLayoutBuilder builder) {
        this.view = view;
        this.builder = builder;
    }

    @Override
    public void run() {
        Layout layout = builder.build();
        view.post(() -> view.applyBuiltLayout(layout));
    }
}
