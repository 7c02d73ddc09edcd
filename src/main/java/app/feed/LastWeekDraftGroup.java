/*
 * Date bucket for drafts saved in the past six calendar days, within the current year.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;

public final class LastWeekDraftGroup extends DraftDateGroup {
    @Override
    public final int getTitleRes() {
        return R.string.e8e;
    }

    // Drafts of this year that are 1 to 6 days old
    @Override
    public final boolean matches(DraftContext context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        Calendar draftTime = Calendar.getInstance();
        draftTime.setTimeInMillis(context.timeInfo.timestamp);
        // Calendar days, not 24-hour spans: a draft from 23:59 yesterday gives 1 and matches. Day
        // 100 against day 95 gives 5.
        int days = now.get(Calendar.DAY_OF_YEAR) - draftTime.get(Calendar.DAY_OF_YEAR);
        return now.get(Calendar.YEAR) == draftTime.get(Calendar.YEAR) && days > 0 && days < 7;
    }
}
