/*
 * Shows the feed's empty view, inflating it on first use, then starts a background task for the
 * fragment.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.view.View;
import android.widget.LinearLayout;

public final class FeedViewStubLoader implements VoidCallback {
    public AbsFeedFragment host;

    public FeedViewStubLoader(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    @Override
    public final void onEvent() {
        // Inflates only when no layout is cached and emptyView still has a parent; later calls
        // reuse emptyStubLayout.
        if (this.host.emptyStubLayout == null && this.host.emptyView.getParent() != null) {
            this.host.emptyStubLayout = (LinearLayout) this.host.emptyView.inflate();
        }
        if (this.host.emptyStubLayout != null) {
            this.host.emptyStubLayout.setOnClickListener(HideViewOnClickListener.INSTANCE);
        }
        if (this.host.emptyStubLayout != null) {
            this.host.emptyStubLayout.setVisibility(View.VISIBLE);
        }
        // Runs a callable for host with argument 124 on the default thread pool.
        TaskExecutor.execute(new ACallableS4S0100000_1(this.host, 124), ThreadPools.getDefault(), null);
    }
}
