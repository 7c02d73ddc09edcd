/*
 * Deferred task that stores the description view's current height as the collapsed height, then
 * derives collapsedLines by scaling that height with a line count over the aweme's maximum lines,
 * and finally updates the layout direction with true.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.DescEllipsizeLayoutListener;
import app.feed.DescLimitFlag;
import app.feed.VideoDescViewHolder;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ExpandLinesRunnable implements Runnable {
    public final DescEllipsizeLayoutListener listener;
    public final int lineCount;
    public final Aweme aweme;

    public ExpandLinesRunnable(DescEllipsizeLayoutListener descEllipsizeLayoutListener, int i, Aweme aweme) {
        this.listener = descEllipsizeLayoutListener;
        this.lineCount = i;
        this.aweme = aweme;
    }

    @Override
    public final void run() {
        int i;
        DescEllipsizeLayoutListener descEllipsizeLayoutListener = this.listener;
        int i2 = this.lineCount;
        Aweme aweme = this.aweme;
        VideoDescViewHolder videoDescViewHolder = descEllipsizeLayoutListener.host;
        // Read first, because the calculation below depends on this height.
        videoDescViewHolder.collapsedHeight = videoDescViewHolder.descView.getHeight();
        // With the description limit on, the count is capped at 12; otherwise it is used as given.
        if (DescLimitFlag.isDescLimitEnabled(descEllipsizeLayoutListener.host.aweme) && i2 > 12) {
            i = 12;
        } else {
            i = i2;
        }
        int maxLines = VideoDescViewHolder.getMaxLines(aweme);
        // Integer math that truncates: a count of 15 with the limit on becomes 12, and with height
        // 300 and maxLines 20 this gives 12 * 300 / 20 = 180.
        descEllipsizeLayoutListener.host.collapsedLines = (i * descEllipsizeLayoutListener.host.collapsedHeight) / maxLines;
        descEllipsizeLayoutListener.host.updateDescLayoutDirection(true);
    }
}
