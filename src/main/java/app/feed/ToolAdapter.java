/*
 * Backs a RecyclerView with a mutable list of ClipBottomToolbarItem that ToolPanel fills and edits
 * in place; every row uses ClipToolbarItemViewHolder. Binding copies an item's icon and title into
 * the row, shows iconView only for selected items, and attaches a debounced click listener holding
 * the current onItemClick and the item.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolAdapter extends RecyclerView.Adapter {
    public final List<ClipBottomToolbarItem> items = new ArrayList<>();
    public Function2<? super Integer, ? super Boolean, Unit> onItemClick;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ClipToolbarItemViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ClipToolbarItemViewHolder viewHolder = (ClipToolbarItemViewHolder) holder;
        ClipBottomToolbarItem item = this.items.get(i);
        Function2<? super Integer, ? super Boolean, Unit> invoke = this.onItemClick;
        viewHolder.thumbView.setIconRes(item.iconRes);
        viewHolder.durationView.setText(item.title);
        // onItemClick is captured at bind time, so a row bound before the callback is assigned
        // keeps the earlier value until it is rebound.
        viewHolder.itemView.setOnClickListener(new ToolbarItemDebouncedClickListener(invoke, item));

        if (item.selected) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }
        // Only items with id 3, 0 or 2 get their icon tinted with color n9.
        if (item.itemId == 3 || item.itemId == 0 || item.itemId == 2) {
            viewHolder.thumbView.setTintColor(viewHolder.itemView.getContext().getResources().getColor(R.color.n9));
        }
    }
}
