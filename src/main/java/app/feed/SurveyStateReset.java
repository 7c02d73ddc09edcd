/*
 * On start, resets the aweme's survey state to NONE, which makes SurveyProgressListener ignore
 * swipe progress. It then installs a new web panel task for the current aweme, flushes the
 * lifecycle helper and schedules a show after 800 ms.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

public final class SurveyStateReset implements StartCallback {
  public VideoViewHolder holder;

  public SurveyStateReset(VideoViewHolder videoViewHolder) {
    this.holder = videoViewHolder;
  }

  @Override
  public final void onStart() {
    Aweme aweme = holder.aweme;
    if (aweme != null) {
      aweme.surveyState = SurveyState.NONE;
    }

    VideoViewHolder holder = this.holder;
    Aweme aweme2 = holder.aweme;
    holder.webPanelTask = new AdWebPanelTask(holder, aweme2, 28);

    this.holder.lifecycleHelper.flush();
    this.holder.showDelayed(800L);
  }
}
