/*
 * On a long press of a draft row, passes the view and its draft item to the holder's action
 * handler when one is set.
 */
package app.feed;

/**
 * Long-click listener for draft items.
 */
public final class LongClickListener implements android.view.View.OnLongClickListener {
    public DraftItemViewHolder viewHolder;

    public LongClickListener(DraftItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        DraftActionListener actionHandler = viewHolder.actionHandler;
        if (actionHandler != null) {
            actionHandler.onItemMoreClicked(view, viewHolder.draftItem);
        }
        // Returns true even when no handler is set, so the long press is always consumed.
        return true;
    }
}
