/*
 * When invoked, builds default in-feed survey parameters from the holder's current item, sends
 * them to the tracker, marks the survey as shown, and schedules the holder's next survey step
 * after 5000 ms.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public final class PhotoModeReportListener implements EndCallback {
    public PhotoModeViewHolder holder;

    public PhotoModeReportListener(PhotoModeViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void invoke() {
        BaseViewHolder baseViewHolder = this.holder;
        SurveyEventParams defaultParams = InFeedSurveyTracker.createDefaultParams();
        Aweme aweme = baseViewHolder.aweme;
        String requestId = "";
        String aid;
        // The group id, author id and request id each fall back to an empty string when the item
        // or that field is null, so none of them reaches the tracker as null.
        if (aweme == null || (aid = aweme.aid) == null) {
            aid = "";
        }
        defaultParams.groupId = aid;
        Aweme aweme2 = baseViewHolder.aweme;
        String authorUid;
        if (aweme2 == null || (authorUid = aweme2.getAuthorUid()) == null) {
            authorUid = "";
        }
        defaultParams.authorId = authorUid;
        Aweme aweme3 = baseViewHolder.aweme;
        if (aweme3 != null) {
            String awemeRequestId = aweme3.requestId;
            if (awemeRequestId != null) {
                requestId = awemeRequestId;
            }
        }
        defaultParams.requestId = requestId;
        // The shown mark is set right after notifying and before the next step is scheduled.
        InFeedSurveyTracker.notifySurvey(defaultParams);
        InFeedSurveyState.markShown();
        this.holder.scheduleSurvey(5000L);
    }
}
