/*
 * Backs a single-select option list. setItems replaces the owned list and resets both positions.
 * setItem swaps one entry and passes it as a change payload, so the payload bind restyles the row
 * without touching its title. Both bind paths record the position of a selected row and attach a
 * SingleSelectOptionClickListener when clickListener is set.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class OptionAdapter extends RecyclerView.Adapter {
    /**
     * Both positions are set together to the adapter position of the latest bound row whose item
     * is selected; -1 means no such row has been bound since setItems.
     */
    public int selectedPosition = -1;
    public int anchorPosition = -1;
    public final List<MarketplaceItemBean> items = new ArrayList<>();
    /**
     * Read at bind time, so rows bound while it is null get no click listener, and setting it
     * later affects only rows bound afterwards.
     */
    public Function3<? super Integer, ? super Boolean, ? super MarketplaceItemBean, Unit> clickListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1x, parent, false);
        return new OptionViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        if (payloads.isEmpty()) {
            // With no payload, the base class calls the two-argument bind below, which also sets
            // the title.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is used; it is the item passed by setItem, so the title text
            // is left as it was.
            MarketplaceItemBean bindItem = (MarketplaceItemBean) payloads.get(0);
            holder.bindItem(bindItem);
            if (bindItem.selected) {
                holder.adapter.anchorPosition = holder.getAdapterPosition();
                holder.adapter.selectedPosition = holder.getAdapterPosition();
            }
            Function3 listener = holder.adapter.clickListener;
            if (listener != null) {
                holder.itemView.setOnClickListener(new SingleSelectOptionClickListener(listener, holder, bindItem));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        MarketplaceItemBean it = items.get(position);
        holder.titleView.setText(it.title);
        holder.bindItem(it);
        if (it.selected) {
            holder.adapter.anchorPosition = holder.getAdapterPosition();
            holder.adapter.selectedPosition = holder.getAdapterPosition();
        }
        Function3 listener = holder.adapter.clickListener;
        if (listener != null) {
            holder.itemView.setOnClickListener(new SingleSelectOptionClickListener(listener, holder, it));
        }
    }

    @Override
    public final int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    public final void setItem(int index, MarketplaceItemBean item) {
        // Out-of-range indices are ignored without notification.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.set(index, item);
        // Passing the item as payload routes the rebind through the partial path above.
        notifyItemChanged(index, (Object) items.get(index));
    }

    public final void setItems(List<MarketplaceItemBean> newItems) {
        // The positions are recomputed as selected rows bind again after the reload.
        selectedPosition = -1;
        anchorPosition = -1;

        items.clear();
        // The entries are copied into the adapter's own list, so later changes to newItems are not
        // seen.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

}
