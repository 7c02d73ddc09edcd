/*
 * Horizontal, non-reversed LinearLayoutManager whose smooth scrolls go through a
 * CenterSnapScroller.
 */
package com.ss.android.ugc.aweme.creativetool.media.thumbnail;

import app.feed.CenterSnapScroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL. No context is passed to the superclass.
        super(null, 0, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        // A new scroller is built for each request from the RecyclerView's context. The state
        // argument is not read.
        Context context = recyclerView.getContext();
        CenterSnapScroller centerSnapScroller = new CenterSnapScroller(context);
        centerSnapScroller.setTargetPosition(i);
        startSmoothScroll(centerSnapScroller);
    }
}
