/*
 * Forwards a click on the view it is set on to the host's load-more listener.
 */
package com.ss.android.ugc.aweme.main.homepage.widget;

import app.feed.LoadMoreFrameLayout;

import android.view.View;

public final class LoadMoreClickListener implements View.OnClickListener {
    public LoadMoreFrameLayout host;
    public LoadMoreClickListener(LoadMoreFrameLayout layout) {
        host = layout;
    }
    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so nothing happens while the host has none.
        if (host.loadMoreListener != null) {
            host.loadMoreListener.onLoadMore();
        }
    }
}
