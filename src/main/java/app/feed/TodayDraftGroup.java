/*
 * Date bucket for drafts from the current calendar day or stamped later than now. Together with
 * the other three groups, every timestamp lands in exactly one group.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;

public final class TodayDraftGroup extends DraftDateGroup {
    @Override
    public final int getTitleRes() {
        return R.string.e8d;
    }

    // Drafts from today, or with a time in the future
    @Override
    public final boolean matches(DraftContext context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // A timestamp later than now matches before any date comparison, which also covers later
        // years.
        if (now.getTimeInMillis() < context.timeInfo.timestamp) {
            return true;
        }
        Calendar draftTime = Calendar.getInstance();
        draftTime.setTimeInMillis(context.timeInfo.timestamp);
        // Same year and same day of year; a draft from exactly one year ago does not match because
        // the year differs.
        return now.get(Calendar.YEAR) == draftTime.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == draftTime.get(Calendar.DAY_OF_YEAR);
    }
}
