/*
 * Deferred task that limits the description view's lines once its text has been laid out out,
 * using the max line count given at construction.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.DescExpandAnimatorListener;
import app.feed.DescLimitFlag;

public final class MaxLinesRunnable implements Runnable {
    public final DescExpandAnimatorListener listener;
    public final int maxLines;

    public MaxLinesRunnable(DescExpandAnimatorListener descExpandAnimatorListener, int i) {
        this.listener = descExpandAnimatorListener;
        this.maxLines = i;
    }

    @Override
    public final void run() {
        DescExpandAnimatorListener descExpandAnimatorListener = this.listener;
        int i = this.maxLines;
        // Limit off or 12 lines or fewer: lines are pinned to the current count, e.g. 10 lines
        // gives setLines(10). Limit on with, say, 20 lines: setMaxLines(maxLines) caps the view
        // instead.
        if (!DescLimitFlag.isDescLimitEnabled(descExpandAnimatorListener.host.aweme) || descExpandAnimatorListener.host.descView.getLineCount() <= 12) {
            descExpandAnimatorListener.host.descView.setLines(descExpandAnimatorListener.host.descView.getLineCount());
        } else {
            descExpandAnimatorListener.host.descView.setMaxLines(i);
        }
    }
}
