package app.feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list of cells: the factory builds a holder per cell class (the view type is the
 * cell class's hashCode, as the holder registries key them), submitted lists are diffed with the
 * cells' own checks, and onItemAttached is told when a holder's view is attached.
 */
public class ViewHolderListener<VH extends AdCommentViewHolder<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ViewHolderFactory factory;
    public final AsyncListDiffer<ItemComparable> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ItemComparable>() {
        @Override
        public boolean areItemsTheSame(ItemComparable oldItem, ItemComparable newItem) {
            return oldItem.isSameItem(newItem);
        }

        @Override
        public boolean areContentsTheSame(ItemComparable oldItem, ItemComparable newItem) {
            return oldItem.isContentSame(newItem);
        }
    });

    public ViewHolderListener(ViewHolderFactory factory) {
        this.factory = factory;
    }

    /** Replaces the cells; the change is applied once the diff is worked out. */
    public void submit(List<? extends ItemComparable> cells) {
        differ.submitList(new ArrayList<>(cells));
    }

    public int getTotalCount() {
        return getItemCount();
    }

    /** Hook for subclasses: a holder's view has been attached to the window. */
    public void onItemAttached(VH viewHolder) {
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return differ.getCurrentList().get(position).getClass().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AdCommentViewHolder<?>) holder).bind(differ.getCurrentList().get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onItemAttached((VH) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((AdCommentViewHolder<?>) holder).onRecycled();
    }
}
