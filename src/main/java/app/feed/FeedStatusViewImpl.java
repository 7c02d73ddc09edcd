package app.feed;

import android.content.Context;

/** The status view the feed page builds for itself. */
public final class FeedStatusViewImpl extends FeedStatusView {
    public FeedStatusViewImpl(Context context) {
        super(context);
    }
}
