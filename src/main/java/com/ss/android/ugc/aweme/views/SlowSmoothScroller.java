/*
 * A LinearSmoothScroller whose scroll durations are three times the default and which asks the
 * owning WrapGridLayoutManager for scroll direction vectors.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public WrapGridLayoutManager manager;

    public SlowSmoothScroller(WrapGridLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // For example, if the base timing gives 40 ms for dx, this returns 120 ms.
        return super.calculateTimeForScrolling(dx) * 3;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return this.manager.computeScrollVectorForPosition(targetPosition);
    }
}
