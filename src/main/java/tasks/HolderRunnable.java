package tasks;

import app.feed.SurveyState;
import feed.SurveyController;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** Tasks a photo-mode page posts to its handler, by number. */
public final class HolderRunnable implements Runnable {
    public final PhotoModeViewHolder holder;
    public final int index;

    public HolderRunnable(PhotoModeViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 256: {
                // The survey delay is over: the item's survey shows.
                holder.setSurveyTimerActive(false);
                Aweme aweme = holder.aweme;
                if (aweme != null) {
                    aweme.surveyState = SurveyState.SHOWING;
                    holder.setCurrentSurveyStatus(SurveyController.STATUS_SHOWING);
                    holder.showSurvey(aweme);
                }
                break;
            }
            case 257:
                holder.getClearModeTipPresenter().show(holder.handler());
                break;
            default:
                break;
        }
    }
}
