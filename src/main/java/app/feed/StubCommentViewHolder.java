package app.feed;

import android.widget.LinearLayout;

/** Holder of a comment ad card inflated from the comment section's stub layout. */
public final class StubCommentViewHolder implements AdCommentListener {
    public final LinearLayout layout;

    public StubCommentViewHolder(LinearLayout layout) {
        this.layout = layout;
    }
}
