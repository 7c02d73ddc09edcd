package app.feed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The status view's loading page: a spinner in the middle. */
public final class LoadingViewProvider implements FeedStatusView.ViewProvider {
    public static final LoadingViewProvider INSTANCE = new LoadingViewProvider();

    @Override
    public View createView(FeedStatusView parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        ProgressBar spinner = new ProgressBar(parent.getContext());
        layout.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}
