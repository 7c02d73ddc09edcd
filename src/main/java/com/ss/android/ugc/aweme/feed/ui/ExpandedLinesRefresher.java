/*
 * Runnable that runs the same check as CollapsedLinesRefresher: it sets the view's lines to its
 * measured line count unless the description limit is on and the count is above 12.
 */
package com.ss.android.ugc.aweme.feed.ui;

import app.feed.DescLimitFlag;
import app.feed.DescPresenter;
import app.feed.ExpandableTextView;
import android.widget.TextView;

public final class ExpandedLinesRefresher implements Runnable {
    public final DescPresenter f$0;
    public final ExpandableTextView f$1;

    public ExpandedLinesRefresher(DescPresenter presenter, ExpandableTextView textView) {
        this.f$0 = presenter;
        this.f$1 = textView;
    }

    @Override
    public final void run() {
        DescPresenter presenter = this.f$0;
        TextView textView = this.f$1;
        if (!DescLimitFlag.isDescLimitEnabled(presenter.aweme)) {
            textView.setLines(textView.getLineCount());
        } else if (textView.getLineCount() <= 12) {
            textView.setLines(textView.getLineCount());
        }
    }
}
