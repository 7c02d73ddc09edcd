/*
 * Runnable that pins an ExpandableTextView to the number of lines it currently reports.
 */
package com.ss.android.ugc.aweme.feed.ui;

import app.feed.ExpandableTextView;
import android.widget.TextView;

public final class ResetLinesTask implements Runnable {
    public final ExpandableTextView f$0;

    public ResetLinesTask(ExpandableTextView expandableTextView) {
        this.f$0 = expandableTextView;
    }

    @Override
    public final void run() {
        TextView textView = this.f$0;
        // A count of 0, as reported before layout, is skipped so the view is never set to zero
        // lines.
        if (textView.getLineCount() != 0) {
            textView.setLines(textView.getLineCount());
        }
    }
}
