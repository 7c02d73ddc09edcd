/*
 * Horizontal, non-reversed linear layout manager whose smooth scrolls all run through one
 * SnapSmoothScroller created with it.
 */
package app.feed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SnapSmoothScroller scroller;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SnapSmoothScroller smoothScroller = scroller;
        // The same scroller instance is reused, so each call retargets it before starting.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public SmoothScrollLayoutManager(Context context) {
        super(context, 0, false);
        scroller = new SnapSmoothScroller(context);
    }
}
