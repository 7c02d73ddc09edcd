/*
 * Creates a NearbyUserViewHolder for the given parent, whatever view type is passed.
 */
package app.feed;

import android.view.ViewGroup;

public final class NearbyViewHolderFactory implements ViewHolderFactory {
    @Override
    public AdCommentViewHolder<?> createViewHolder(ViewGroup viewGroup, int i) {
        return new NearbyUserViewHolder(viewGroup);
    }
}
