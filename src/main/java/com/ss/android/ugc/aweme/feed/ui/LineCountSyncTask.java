package com.ss.android.ugc.aweme.feed.ui;

import app.feed.DescLimitFlag;
import app.feed.DescPresenter;

public final class LineCountSyncTask implements Runnable {
    public final DescPresenter f$0;

    public LineCountSyncTask(DescPresenter descPresenter) {
        this.f$0 = descPresenter;
    }

    @Override
    public final void run() {
        DescPresenter descPresenter = this.f$0;
        // The bound is inclusive here, so text of up to 12 lines is pinned when the limit is
        // on.
        if (!DescLimitFlag.isDescLimitEnabled(descPresenter.aweme)) {
            descPresenter.descView.setLines(descPresenter.descView.getLineCount());
        } else if (descPresenter.descView.getLineCount() <= 12) {
            descPresenter.descView.setLines(descPresenter.descView.getLineCount());
        }
    }
}
