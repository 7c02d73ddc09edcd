/*
 * A GridLayoutManager that absorbs index and null-pointer errors during layout and vertical
 * scrolling. It drives programmatic smooth scrolls through SlowSmoothScroller, so they take three
 * times as long as the default.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapGridLayoutManager extends GridLayoutManager {
    /**
     * Defaults are three spans, vertical orientation (1), not reversed, and a null context.
     */
    public WrapGridLayoutManager() {
        super(null, 3, 1, false);
    }

    public WrapGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public final void onAdapterChanged(RecyclerView.Adapter baseRecyclerAdapter, RecyclerView.Adapter baseRecyclerAdapter2) {
        super.onAdapterChanged(baseRecyclerAdapter, baseRecyclerAdapter2);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            // layout errors are swallowed on purpose
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            // Zero pixels consumed tells the RecyclerView that the failed scroll moved nothing.
            return 0;
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        // The scroller takes the RecyclerView's context; the state argument is not used.
        Context context = recyclerView.getContext();
        SlowSmoothScroller scroller = new SlowSmoothScroller(this, context);
        scroller.setTargetPosition(i);
        // startSmoothScroll stops any smooth scroll that is already running before starting this
        // one.
        startSmoothScroll(scroller);
    }
}
