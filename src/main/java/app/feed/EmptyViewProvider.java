package app.feed;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The status view's empty page: a line saying the feed has nothing to show. */
public final class EmptyViewProvider implements FeedStatusView.ViewProvider {
    public final AbsFeedFragment fragment;

    public EmptyViewProvider(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(FeedStatusView parent) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(parent.textColor);
        text.setText("No videos yet");
        return text;
    }
}
