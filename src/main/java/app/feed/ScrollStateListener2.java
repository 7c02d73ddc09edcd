package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener2 extends RecyclerScrollListener {
    public PageSession session;

    public ScrollStateListener2(PageSession pageSession) {
        this.session = pageSession;
    }

    /**
     * State 0 is RecyclerView.SCROLL_STATE_IDLE. Dragging or settling starts the session, and idle
     * stops it.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i != 0) {
            this.session.start();
        } else {
            this.session.stop();
        }
    }
}
