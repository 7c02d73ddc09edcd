/*
 * Runnable that measures the description view and stores per-line and expanded heights on the
 * presenter. It takes the line count from its constructor, caps it at 12 when the description
 * limit is on, and derives expandedHeight from the per-line height.
 */
package com.ss.android.ugc.aweme.feed.ui;

import X.ConfigValue2;
import app.feed.DescLimitFlag;
import app.feed.DescPresenter;
import app.feed.ExpandableTextView;
public final class TextLineMeasurer implements Runnable {
    public final DescPresenter f$0;
    public final ExpandableTextView f$1;
    public final int f$2;

    public TextLineMeasurer(DescPresenter presenter, ExpandableTextView textView, int i) {
        this.f$0 = presenter;
        this.f$1 = textView;
        this.f$2 = i;
    }

    @Override
    public final void run() {
        int lineCount;
        DescPresenter presenter = this.f$0;
        ExpandableTextView textView = this.f$1;
        lineCount = this.f$2;
        // With the limit off, lineHeight keeps the whole view height, not a per-line value.
        presenter.lineHeight = textView.getHeight();
        // With the description limit on, the text is capped at 12 lines.
        if (DescLimitFlag.isDescLimitEnabled(presenter.aweme)) {
            // setMaxLines is only called when capping; counts of 12 or fewer leave the max lines
            // as they were.
            if (lineCount > 12) {
                lineCount = 12;
                textView.setMaxLines(lineCount);
            }
            // Example: a 600 px view with a count of 20 is capped to 12, giving lineHeight 50.
            presenter.lineHeight = textView.getHeight() / lineCount;
        }
        // Continuing the example, 50 * 12 = 600 is divided by ConfigValue2.getValue(); integer
        // division drops any remainder.
        presenter.expandedHeight = presenter.lineHeight * lineCount / ConfigValue2.getValue();
    }
}
