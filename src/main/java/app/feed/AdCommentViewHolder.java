package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the rows of the comment and recommendation lists. A row binds the item the adapter
 * gives it (a list item, or a recommended feed item) and hears when it is recycled and when its ad
 * is shown; each hook does nothing unless the row needs it.
 */
public abstract class AdCommentViewHolder<T> extends RecyclerView.ViewHolder {
    public AdCommentViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(ItemComparable item) {
    }

    public void bind(RecFeedItem item) {
    }

    public void onRecycled() {
    }

    public void onRecycle() {
    }

    public void onAdShown() {
    }
}
