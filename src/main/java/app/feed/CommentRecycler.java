package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment panel's list. layoutManager is the manager last set on it.
 */
public final class CommentRecycler extends CellRecyclerView {
    public LayoutManager layoutManager;

    public CommentRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        this.layoutManager = layout;
        super.setLayoutManager(layout);
    }

    /** Shows the cell at position at once, without a smooth scroll. */
    public final void jumpToPosition(int position) {
        scrollToPosition(position);
    }
}
