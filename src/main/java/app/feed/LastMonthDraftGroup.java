/*
 * Date bucket for drafts saved one to four weeks ago, counted in calendar days within the current
 * year.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;

public final class LastMonthDraftGroup extends DraftDateGroup {
    @Override
    public final int getTitleRes() {
        return R.string.e8c;
    }

    // Drafts of this year that are 7 to 29 days old
    @Override
    public final boolean matches(DraftContext context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        Calendar draftTime = Calendar.getInstance();
        draftTime.setTimeInMillis(context.timeInfo.timestamp);
        // Counts calendar days, not 24-hour spans. Example: today is day 40 and the draft is from
        // day 15, giving 25, which lands here.
        int days = now.get(Calendar.DAY_OF_YEAR) - draftTime.get(Calendar.DAY_OF_YEAR);
        return now.get(Calendar.YEAR) == draftTime.get(Calendar.YEAR) && days >= 7 && days < 30;
    }
}
