/*
 * Runnable that pins the description view to its current line count through setLines; with the
 * description limit off for the presenter's aweme it always does so, and with the limit on only
 * when the text has 12 lines or fewer.
 */
package com.ss.android.ugc.aweme.feed.ui;

import app.feed.DescLimitFlag;
import app.feed.DescPresenter;
import app.feed.ExpandableTextView;
import android.widget.TextView;

public final class CollapsedLinesRefresher implements Runnable {
    public final DescPresenter f$0;
    public final ExpandableTextView f$1;

    public CollapsedLinesRefresher(DescPresenter presenter, ExpandableTextView textView) {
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
