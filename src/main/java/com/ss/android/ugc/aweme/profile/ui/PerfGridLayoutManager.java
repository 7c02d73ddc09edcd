/*
 * Extends WrapGridLayoutManager so that a LayoutListener is told whenever a measure, a layout of
 * children or a completed layout leaves at least one child attached. Each override calls super
 * first, so the child count it checks reflects the finished pass. Within one RecyclerView pass,
 * onLayoutChildren and then onLayoutCompleted both run, so the listener can fire several times per
 * frame.
 */
package com.ss.android.ugc.aweme.profile.ui;

import app.feed.LayoutListener;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

public final class PerfGridLayoutManager extends WrapGridLayoutManager {

    /**
     * Public and non-final, so it can be replaced or cleared after construction; null turns off
     * every callback.
     */
    public LayoutListener listener;


    public PerfGridLayoutManager(LayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // Reading the field once into a local means a later reassignment cannot change the
        // listener between the null check and the call.
        LayoutListener listener = this.listener;
        if (listener != null && getChildCount() > 0) {
            listener.onLayoutChanged();
        }
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        LayoutListener listener = this.listener;
        if (listener != null && state != null && getChildCount() > 0) {
            listener.onLayoutChanged();
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        LayoutListener listener = this.listener;
        if (listener != null && state != null && getChildCount() > 0) {
            listener.onLayoutChanged();
        }
    }
}
