/*
 * Starts a survey cycle for a photo-mode holder. The item's state goes back to NONE, which makes
 * PhotoModeSlideListener ignore swipes. Then an exit callback is installed, the survey adapter
 * listener is hidden, and the survey is scheduled after 800 ms.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public final class PhotoModeSurveyListener implements StartCallback {
    public PhotoModeViewHolder holder;

    public PhotoModeSurveyListener(PhotoModeViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onStart() {
        Aweme aweme = this.holder.aweme;
        if (aweme != null) {
            aweme.surveyState = SurveyState.NONE;
        }
        PhotoModeViewHolder viewHolder = this.holder;
        Aweme aweme2 = viewHolder.aweme;
        viewHolder.onExitCallback = new ViewStubInflater(viewHolder, aweme2, 33);
        this.holder.surveyAdapterListener.hide();
        this.holder.scheduleSurvey(800L);
    }
}
