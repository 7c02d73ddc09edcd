/*
 * Creates comment list view holders by calling the factory that CommentHolderRegistry maps to the
 * view type, passing the parent.
 */
package app.feed;

import android.view.ViewGroup;

public final class CommentHolderFactory implements ViewHolderFactory {
  @Override
  public final AdCommentViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
    return (AdCommentViewHolder<?>) CommentHolderRegistry.INSTANCE.getFactory(viewType).invoke(parent);
  }
}
