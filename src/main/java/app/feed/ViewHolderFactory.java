/*
 * Creates a typed view holder for a parent view group and a view type.
 */
package app.feed;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    AdCommentViewHolder<?> createViewHolder(ViewGroup parent, int viewType);
}
