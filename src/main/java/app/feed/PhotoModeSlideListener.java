/*
 * Tracks the bottom-tab swipe progress for a photo-mode item and drives its survey state. A full
 * swipe shows the survey if it is ready and marks the state SHOWING. A swipe back to zero turns
 * off the progress controller and hides the panel for items with a play address, cancels the
 * survey timer, and marks the state ATTACHED.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public final class PhotoModeSlideListener implements BottomTabSwipeProgressListener {
    public PhotoModeViewHolder holder;

    public PhotoModeSlideListener(PhotoModeViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onProgress(float progress) {
        SurveyState surveyState = null;
        Aweme aweme = this.holder.aweme;
        if (aweme != null) {
            surveyState = aweme.surveyState;
        }
        // A NONE state stops here. A null item leaves surveyState null, which is not NONE, so
        // processing goes on.
        if (surveyState == SurveyState.NONE) {
            return;
        }
        // Only the exact end values 1.0 and 0.0 act; progress in between changes nothing.
        if (progress == 1.0f) {
            this.holder.showSurveyIfReady();
            Aweme aweme2 = this.holder.aweme;
            if (aweme2 != null) {
                aweme2.surveyState = SurveyState.SHOWING;
            }
        }
        if (progress == 0.0f) {
            PhotoModeViewHolder viewHolder = this.holder;
            Aweme aweme3 = viewHolder.aweme;
            if (aweme3 != null) {
                Video video = aweme3.video;
                // True only when the item has a video with a play address.
                if ((video == null || video.getPlayAddr() == null) ? false : true) {
                    ProgressController progressController = viewHolder.getProgressController();
                    if (progressController != null) {
                        progressController.onToggle(false);
                    }
                    FeedPanelController panel = viewHolder.getSurveyManager();
                    if (panel != null) {
                        panel.hide();
                    }
                }
            }
            // The timer is cancelled and the state set to ATTACHED whether or not the item has a
            // video.
            this.holder.cancelSurveyTimer();
            Aweme aweme4 = this.holder.aweme;
            if (aweme4 != null) {
                aweme4.surveyState = SurveyState.ATTACHED;
            }
        }
    }
}
