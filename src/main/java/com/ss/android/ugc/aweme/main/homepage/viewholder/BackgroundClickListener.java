/*
 * Click handler for the description background that reports the click with the holder's
 * placeholder and description text, then opens the description popup.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.VideoDescViewHolder;
import app.feed.ViewClickThrottle;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {
    public final VideoDescViewHolder holder;

    public BackgroundClickListener(VideoDescViewHolder videoDescViewHolder) {
        this.holder = videoDescViewHolder;
    }

    @Override
    public final void onClick(View view) {
        VideoDescViewHolder videoDescViewHolder = this.holder;
        videoDescViewHolder.reportDescClick("background", videoDescViewHolder.placeholder, videoDescViewHolder.descText);
        // The report above runs on every click; only the popup is held back when ViewClickThrottle
        // sees a repeat within its 1200 interval.
        if (!ViewClickThrottle.isRapidClick(view, 1200L)) {
            videoDescViewHolder.showDescPopup();
        }
    }
}
