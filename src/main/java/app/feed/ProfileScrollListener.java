/*
 * Broadcasts the vertical delta of each RecyclerView scroll as a profile_list_scroll event through
 * the app event center, ignoring dx.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileScrollListener extends RecyclerScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("profile_list_scroll", (Object) dy));
    }
}
