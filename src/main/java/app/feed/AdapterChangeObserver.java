/*
 * Relays every data-set notification from an adapter to its pager host, so a change and an
 * invalidation both repopulate it the same way.
 */
package app.feed;

import android.database.DataSetObserver;

public final class AdapterChangeObserver extends DataSetObserver {
    public PagerHost host;

    public AdapterChangeObserver(PagerHost host) {
        this.host = host;
    }

    @Override
    public final void onChanged() {
        host.populateFromAdapter();
    }

    @Override
    public final void onInvalidated() {
        host.populateFromAdapter();
    }
}
