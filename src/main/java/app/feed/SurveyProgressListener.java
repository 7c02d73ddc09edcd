/*
 * Drives a survey panel from swipe progress. Full progress pauses playback and marks the survey
 * SHOWING, while zero progress resumes playback, hides the survey and marks it ATTACHED.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

public final class SurveyProgressListener implements BottomTabSwipeProgressListener {
  public VideoViewHolder holder;

  public SurveyProgressListener(VideoViewHolder videoViewHolder) {
    this.holder = videoViewHolder;
  }

  @Override
  public final void onProgress(float progress) {

    Aweme aweme = holder.aweme;
    SurveyState surveyState = aweme != null ? aweme.surveyState : null;
    // Survey state NONE stops all handling. A null aweme gives a null state, which passes this
    // check, so play and pause still happen but no state is written.
    if (surveyState == SurveyState.NONE) {
      return;
    }
    // Both checks are exact float comparisons, so any value strictly between 0 and 1 changes
    // nothing.
    if (progress == 1.0f) {
      holder.pause();
      Aweme aweme2 = holder.aweme;
      if (aweme2 != null) {
        aweme2.surveyState = SurveyState.SHOWING;
      }
    }
    if (progress == 0.0f) {
      holder.play();
      holder.hideSurvey();
      Aweme aweme3 = holder.aweme;
      if (aweme3 != null) {
        aweme3.surveyState = SurveyState.ATTACHED;
      }
    }
  }
}
