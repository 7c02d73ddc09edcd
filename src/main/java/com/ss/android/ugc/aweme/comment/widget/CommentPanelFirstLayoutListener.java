package com.ss.android.ugc.aweme.comment.widget;

import android.view.ViewTreeObserver;

import app.feed.CommentPanelLayout;

/**
 * The first-layout listener of a CommentPanelLayout. The panel's first opening adds its fragment
 * without calling showPanel (CommentPanelFragmentController; later openings call it), and showPanel needs
 * the measured height, so once the panel has a height it slides in with showPanel. It runs once.
 */
public final class CommentPanelFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CommentPanelLayout layout;

    public CommentPanelFirstLayoutListener(CommentPanelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        if (layout.getMeasuredHeight() <= 0) {
            return;
        }
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layout.showPanel();
    }
}
