/*
 * Horizontal LinearLayoutManager that replaces the default smooth scroll with a ClipSmoothScroller
 * built for this manager and the RecyclerView's context.
 */
package com.ss.android.ugc.aweme.creativetool.edit.clip.view;

import app.feed.ClipSmoothScroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EditClipViewLinearLayoutManager extends LinearLayoutManager {
    /**
     * Starts at 5; this class never reads it, but the scroller receives this manager.
     */
    public float smoothScale = 5f;

    public EditClipViewLinearLayoutManager() {
        // Orientation 0 is horizontal and the layout is not reversed.
        super(null, 0, false);
    }

    /**
     * Inflation constructor; LinearLayoutManager reads orientation and related settings from these
     * attributes.
     */
    public EditClipViewLinearLayoutManager(Context context, AttributeSet attrs, int defStyle, int accent) {
        super(context, attrs, defStyle, accent);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        // A new scroller per call, because each scroller carries its own target.
        RecyclerView.SmoothScroller scroller = new ClipSmoothScroller(this, context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
