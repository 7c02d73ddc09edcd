package app.feed;

import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

/**
 * Holder of the invite row of the invite-friends list (InviteRequestInfo, which carries no data):
 * a fixed layout; bind leaves the view as inflated.
 */
public final class DefaultAlbumViewHolder extends AdCommentViewHolder {
    public DefaultAlbumViewHolder(ViewGroup parent) {
        super(ThemedInflater.inflateWithTheme(parent, R.layout.vi));
    }

    @Override
    public final void bind(ItemComparable item) {
    }
}
