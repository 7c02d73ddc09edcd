/*
 * Runnable that scrolls a LinearLayoutManager so the given position sits at the start edge, with
 * zero offset.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToPositionTask implements Runnable {

    public int position;

    public LinearLayoutManager manager;

    @Override
    public final void run() {
        manager.scrollToPositionWithOffset(position, 0);
    }

    public ScrollToPositionTask(LinearLayoutManager manager, int position) {
        this.manager = manager;
        this.position = position;
    }
}
