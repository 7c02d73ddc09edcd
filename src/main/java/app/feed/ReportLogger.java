/*
 * Runs at an end callback. It reads the holder's current aweme separately for each survey param,
 * and each field falls back to an empty string when the aweme or its value is null. It then
 * notifies the tracker and marks the survey shown before scheduling the delayed show.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

/**
 * Fills survey event params from the current aweme, notifies the survey tracker
 * and schedules a delayed show after 5 seconds.
 */
public final class ReportLogger implements EndCallback {
  public VideoViewHolder holder;

  public ReportLogger(VideoViewHolder videoViewHolder) {
    this.holder = videoViewHolder;
  }

  @Override
  public final void invoke() {
    BaseViewHolder holder = this.holder;
    SurveyEventParams params = InFeedSurveyTracker.createDefaultParams();

    // Example: an aweme with an aid but no author uid and no request id yields a filled groupId,
    // while authorId and requestId are both empty.
    Aweme aweme = holder.aweme;
    String groupId = "";
    if (aweme != null && aweme.aid != null) {
      groupId = aweme.aid;
    }
    params.groupId = groupId;
    Aweme aweme2 = holder.aweme;
    String authorId = "";
    if (aweme2 != null) {
      String uid = aweme2.getAuthorUid();
      if (uid != null) {
        authorId = uid;
      }
    }
    params.authorId = authorId;
    Aweme aweme3 = holder.aweme;
    String requestId = "";
    if (aweme3 != null) {
      String reqId = aweme3.requestId;
      if (reqId != null) {
        requestId = reqId;
      }
    }
    params.requestId = requestId;

    InFeedSurveyTracker.notifySurvey(params);
    InFeedSurveyState.markShown();
    this.holder.showDelayed(5000L);
  }
}
