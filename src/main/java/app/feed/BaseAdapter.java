package app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter whose subclasses say how items are typed, compared and shown. setData swaps in a
 * new list: a reset replaces the shown list outright, any other change is diffed against it with
 * areItemsSame, areContentsSame and getPayload, and then onDataChanged() runs.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseItemViewHolder<Object>> {
    /** The shown items, as differ.items. */
    public final Items differ = new Items();
    /** Set by the page that owns the list. */
    public boolean enabled = true;

    /** The list the adapter shows. */
    public static final class Items {
        public List<Object> items = Collections.emptyList();
    }

    public abstract int getItemViewType(Object item);

    public abstract boolean areItemsSame(Object oldItem, Object newItem);

    public abstract boolean areContentsSame(Object oldItem, Object newItem);

    /** The partial-bind payload for a changed item; null rebinds it whole. */
    public Object getPayload(Object oldItem, Object newItem) {
        return null;
    }

    /** Runs when the adapter leaves its RecyclerView. */
    public void onDetachedFromView() {
    }

    /** Runs after every change of the shown list. */
    public void onDataChanged() {
    }

    /** A page's result: the items (null for none), whether more follow, loading, its cursor, and whether it replaces the list. */
    @SuppressWarnings("unchecked")
    public final void setData(List<?> list, boolean hasMore, boolean loading, String cursor, boolean reset) {
        onDataChanged((List<Object>) list, hasMore, loading, cursor, reset);
    }

    public void onDataChanged(List<Object> list, boolean hasMore, boolean loading, String cursor, boolean reset) {
        List<Object> old = differ.items;
        List<Object> next = list == null ? Collections.emptyList() : new ArrayList<>(list);
        differ.items = next;
        if (reset) {
            notifyDataSetChanged();
        } else {
            DiffUtil.calculateDiff(new ItemDiff(old, next)).dispatchUpdatesTo(this);
        }
        onDataChanged();
    }

    /** A holder with an empty view, for a type no subclass shows. */
    public final BaseItemViewHolder<Object> createEmptyViewHolder(ViewGroup parent) {
        return new BaseItemViewHolder<Object>(new View(parent.getContext())) {
            @Override
            public void onBind(Object item, List<? extends Object> payloads) {
            }
        };
    }

    @Override
    public final int getItemCount() {
        return differ.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemViewType(differ.items.get(position));
    }

    @Override
    public final void onBindViewHolder(BaseItemViewHolder<Object> holder, int position) {
        holder.bind(differ.items.get(position), null);
    }

    @Override
    public final void onBindViewHolder(BaseItemViewHolder<Object> holder, int position, List<Object> payloads) {
        holder.bind(differ.items.get(position), payloads);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        onDetachedFromView();
    }

    private final class ItemDiff extends DiffUtil.Callback {
        private final List<Object> oldItems;
        private final List<Object> newItems;

        ItemDiff(List<Object> oldItems, List<Object> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            return areItemsSame(oldItems.get(oldPosition), newItems.get(newPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            return areContentsSame(oldItems.get(oldPosition), newItems.get(newPosition));
        }

        @Override
        public Object getChangePayload(int oldPosition, int newPosition) {
            return getPayload(oldItems.get(oldPosition), newItems.get(newPosition));
        }
    }
}
