/*
 * Click handler for the description's see-more button, toggling between full and shortened text.
 * It first logs an ad event with the expanded state from before the click. It then builds the text
 * spans if needed and animates to the chosen text. Last, it sends a see_more_button_click event
 * with the author, the action and whether playback is paused.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.AdTextAreaEventLogger;
import app.feed.AwemeEventUtils;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.FeedActionHost;
import app.feed.VideoDescViewHolder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class SeeMoreClickListener implements View.OnClickListener {
    public final VideoDescViewHolder holder;

    public SeeMoreClickListener(VideoDescViewHolder videoDescViewHolder) {
        this.holder = videoDescViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String str;
        VideoDescViewHolder videoDescViewHolder = this.holder;
        AdTextAreaEventLogger.logAdSeeMoreClick(videoDescViewHolder.aweme, VideoDescViewHolder.isExpanded(videoDescViewHolder));
        // If either builder is empty, both are rebuilt: the processed description for the expanded
        // text and the ellipsized one for the collapsed text.
        if (TextUtils.isEmpty(videoDescViewHolder.descSpanBuilder) || TextUtils.isEmpty(videoDescViewHolder.contentBuilder)) {
            videoDescViewHolder.descSpanBuilder = new SpannableStringBuilder(videoDescViewHolder.aweme.getProcessedDesc());
            videoDescViewHolder.contentBuilder = new SpannableStringBuilder(videoDescViewHolder.aweme.getEllipsizeDesc());
        }
        // The button's current label decides the direction: matching R.string.d80 expands to the
        // full text and logs "expansion"; any other label collapses to the ellipsized text and
        // logs "hidden".
        boolean equals = videoDescViewHolder.expandButton.getText().toString().equals(videoDescViewHolder.context.getString(R.string.d80));
        if (equals) {
            videoDescViewHolder.animateExpand(videoDescViewHolder.descSpanBuilder, equals, false);
            str = "expansion";
        } else {
            videoDescViewHolder.animateExpand(videoDescViewHolder.contentBuilder, equals, false);
            str = "hidden";
        }
        // is_pause is false when no FeedActionHost is registered.
        boolean z = videoDescViewHolder.getComponent(FeedActionHost.class) != null && videoDescViewHolder.getComponent(FeedActionHost.class).isPaused();
        EventParams eventParams = new EventParams();
        eventParams.put("author_id", videoDescViewHolder.aweme.getAuthorUid());
        eventParams.put("action_type", str);
        eventParams.put("is_pause", Boolean.valueOf(z));
        AwemeEventUtils.addAwemeParams(eventParams, videoDescViewHolder.aweme);
        AppLogEventTracker.logMap("see_more_button_click", eventParams.params);
    }
}
