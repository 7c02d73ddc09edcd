package app.feed;

/**
 * Checkbox state change listener for draft selection.
 */
public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public DraftItemViewHolder viewHolder;

    public CheckedChangeListener(DraftItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * canDelete is written before the handler is notified, so the handler sees the updated item.
     * With no handler, only the flag changes.
     */
    @Override
    public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        // Update the canDelete state in the draft item
        viewHolder.draftItem.canDelete = isChecked;

        // Notify the action handler
        DraftActionListener actionHandler = viewHolder.actionHandler;
        if (actionHandler != null) {
            actionHandler.onItemChecked(viewHolder.draftItem, isChecked);
        }
    }
}
