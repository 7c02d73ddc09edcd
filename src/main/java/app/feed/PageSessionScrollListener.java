/*
 * Links a RecyclerView's scroll state to a PageSession: any state other than 0 (idle) starts the
 * session, and returning to idle stops it.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class PageSessionScrollListener extends RecyclerScrollListener {
    public PageSession session;

    public PageSessionScrollListener(PageSession pageSession) {
        this.session = pageSession;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i != 0) {
            this.session.start();
        } else {
            this.session.stop();
        }
    }
}
