/*
 * Date bucket for drafts saved in an earlier calendar year, or at least 30 calendar days earlier
 * in this year.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;

public final class OlderDraftGroup extends DraftDateGroup {
    @Override
    public final int getTitleRes() {
        return R.string.e8b;
    }

    // Drafts from an earlier year or at least 30 days old
    @Override
    public final boolean matches(DraftContext context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        Calendar draftTime = Calendar.getInstance();
        draftTime.setTimeInMillis(context.timeInfo.timestamp);
        int days = now.get(Calendar.DAY_OF_YEAR) - draftTime.get(Calendar.DAY_OF_YEAR);
        // && binds tighter than ||, so an earlier year matches whatever the day count is. Example:
        // December of last year matches even when days is negative.
        return now.get(Calendar.YEAR) == draftTime.get(Calendar.YEAR) && days >= 30 || draftTime.get(Calendar.YEAR) < now.get(Calendar.YEAR);
    }
}
