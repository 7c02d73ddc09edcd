package com.ss.android.ugc.aweme.feed.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.feed.FeedLayoutHolder;
import app.feed.FinishCallback;

/**
 * Re-applies the feed's layout state after the feed pager's bounds changed
 * (FeedLayoutChangeListener): app.feed.LayoutAdjustTask runs with the expand state, offset,
 * scroll, layout mode and full-screen flag last recorded in FeedLayoutHolder.state, the screen
 * width as render width and paddingDp as the target's expanded height, then calls the callback.
 */
public final class LayoutAdjustTask implements Runnable {
    public final Activity activity;
    public final ViewGroup container;
    public final View target;
    public final int paddingDp;
    public final FinishCallback callback;

    public LayoutAdjustTask(Activity activity, ViewGroup container, View target, int paddingDp, FinishCallback callback) {
        this.activity = activity;
        this.container = container;
        this.target = target;
        this.paddingDp = paddingDp;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (activity == null) {
            return;
        }
        int renderWidth = activity.getResources().getDisplayMetrics().widthPixels;
        new app.feed.LayoutAdjustTask(activity, container, target,
                FeedLayoutHolder.state.expanded, renderWidth, FeedLayoutHolder.state.offset,
                FeedLayoutHolder.state.scrollY, FeedLayoutHolder.state.layoutMode, paddingDp,
                FeedLayoutHolder.state.fullScreen, callback).call();
    }
}
