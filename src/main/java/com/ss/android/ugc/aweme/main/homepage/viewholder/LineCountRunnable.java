/*
 * Deferred task that pins the description view to exactly its current number of text lines and
 * then updates the layout direction with false.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.DescEllipsizeLayoutListener;

public final class LineCountRunnable implements Runnable {
    public final DescEllipsizeLayoutListener listener;

    public LineCountRunnable(DescEllipsizeLayoutListener descEllipsizeLayoutListener) {
        this.listener = descEllipsizeLayoutListener;
    }

    @Override
    public final void run() {
        DescEllipsizeLayoutListener descEllipsizeLayoutListener = this.listener;
        // TextView.getLineCount returns zero while the view has no layout, and then neither the
        // line count nor the direction is touched.
        if (descEllipsizeLayoutListener.host.descView.getLineCount() != 0) {
            descEllipsizeLayoutListener.host.descView.setLines(descEllipsizeLayoutListener.host.descView.getLineCount());
            descEllipsizeLayoutListener.host.updateDescLayoutDirection(false);
        }
    }
}
