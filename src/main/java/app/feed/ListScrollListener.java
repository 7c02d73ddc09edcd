/*
 * Relays RecyclerView scrolls to the host fragment's current PageListener, adding the host and its
 * pageType.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class ListScrollListener extends RecyclerScrollListener {
    public BaseUserListFragment host;

    public ListScrollListener(BaseUserListFragment baseUserListFragment) {
        this.host = baseUserListFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // The listener is read on every scroll, so one set after construction is picked up. While
        // it is null, only the superclass handles the scroll.
        PageListener listener = this.host.listener;
        if (listener != null) {
            BaseUserListFragment baseUserListFragment = this.host;
            listener.onScrolled(baseUserListFragment, baseUserListFragment.pageType, recyclerView, i, i2);
        }
    }
}
