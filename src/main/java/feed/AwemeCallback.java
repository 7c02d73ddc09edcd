package feed;

import app.feed.SurveyState;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Survey steps of a photo-mode page for one item, by number. */
public final class AwemeCallback implements Function1<Aweme, Unit> {
    public final PhotoModeViewHolder holder;
    public final Aweme aweme;
    public final int index;

    public AwemeCallback(PhotoModeViewHolder holder, Aweme aweme, int index) {
        this.holder = holder;
        this.aweme = aweme;
        this.index = index;
    }

    @Override
    public Unit invoke(Aweme current) {
        switch (index) {
            case 52:
                // First frame after the survey attached to the item: it shows after the delay.
                if (aweme.surveyState == SurveyState.ATTACHED) {
                    holder.scheduleSurvey(SurveyController.SHOW_DELAY_MS);
                }
                break;
            case 53:
                // The item's survey is showing: lay it out again on the page.
                holder.showSurvey(aweme);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
