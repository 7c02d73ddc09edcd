package app.feed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * Holder factory of RecBigCardController's recommended-user list: every row is a
 * UserRecommendViewHolder (avatar, name, follow card) bound to a user relation item. items is the
 * list the controller last bound.
 */
public final class RecCardAdapter implements ViewHolderFactory {
    public final Context context;
    public List<? extends RecFeedItem> items;

    /** The byte argument is unused. */
    public RecCardAdapter(Context context, byte unused) {
        this.context = context;
    }

    @Override
    public AdCommentViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
        return new UserRecommendViewHolder(parent);
    }
}
