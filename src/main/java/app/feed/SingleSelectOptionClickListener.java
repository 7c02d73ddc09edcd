/*
 * Handles a click on one option row. It toggles the item's selected flag and clears the adapter's
 * previously selected item if that item sits at another position. It then reports the click to a
 * three-argument listener and stores the clicked position as selectedPosition.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.view.View;

public final class SingleSelectOptionClickListener implements View.OnClickListener {
    public Function3 listener;
    // field: holder : OptionViewHolder
    public OptionViewHolder holder;
    // field: item : MarketplaceItemBean
    public MarketplaceItemBean item;

    public SingleSelectOptionClickListener(Function3 listener,
            OptionViewHolder holder,
            MarketplaceItemBean item) {
        this.listener = listener;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // anchorPosition must be set before the check below, which compares it with the old
        // selectedPosition.
        holder.adapter.anchorPosition = holder.getAdapterPosition();
        boolean selected = !item.selected;
        item.selected = selected;
        holder.adapter.setItem(holder.getAdapterPosition(), item);

        int size = holder.adapter.getItemCount();
        int selectedPosition = holder.adapter.selectedPosition;
        // Clear the previously selected item when another one was clicked
        if (selectedPosition >= 0 && size > selectedPosition
                && holder.adapter.selectedPosition != holder.adapter.anchorPosition) {
            OptionAdapter adapter = holder.adapter;
            int pos = holder.adapter.selectedPosition;
            MarketplaceItemBean previousItem = adapter.items.get(pos);
            previousItem.selected = false;
            holder.adapter.setItem(holder.adapter.selectedPosition, previousItem);
        }

        // The listener gets the position, the new state and the item. selectedPosition still holds
        // the old position during this call, because it is updated only afterwards.
        listener.invoke(holder.getAdapterPosition(), selected, item);
        holder.adapter.selectedPosition = holder.getAdapterPosition();
    }
}
