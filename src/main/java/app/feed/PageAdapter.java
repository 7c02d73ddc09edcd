package app.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter over plain items. Each row binds its item through BaseItemViewHolder; a new list
 * is diffed against the old one with isSameItem and areContentsSame, then onDataChanged runs.
 * isSticky and isFullSpan tell the hosting layout how the rows are placed.
 */
public abstract class PageAdapter extends RecyclerView.Adapter<BaseItemViewHolder<Object>> {
    public List<Object> items = new ArrayList<>();

    /**
     * How close to the end (in items) a shown position must be for the next page to be asked for
     * (DeferredFunction0 step 0). 0 waits for the last item.
     */
    public int preloadThreshold;

    /** Asks for the next page; set by the owner that loads the list. Null loads nothing. */
    public Runnable loadMoreListener;

    public int getPreloadThreshold() {
        return preloadThreshold;
    }

    /** Runs the adapter's load-more listener, when one is set. */
    public static void loadMore(PageAdapter adapter) {
        Runnable listener = adapter.loadMoreListener;
        if (listener != null) {
            listener.run();
        }
    }

    public abstract boolean isSticky();

    public abstract boolean isFullSpan();

    public abstract int getItemViewType(Object item);

    public abstract void onDataChanged();

    public abstract boolean areContentsSame(Object oldItem, Object newItem);

    public abstract boolean isSameItem(Object oldItem, Object newItem);

    /** Replaces the items, dispatching only the rows that changed. */
    public void setItems(List<?> newItems) {
        final List<Object> oldList = this.items;
        final List<Object> newList = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return isSameItem(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return areContentsSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        this.items = newList;
        diff.dispatchUpdatesTo(this);
        onDataChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder<Object> holder, int position) {
        holder.bind(items.get(position), Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        holder.bind(items.get(position), payloads);
    }
}
