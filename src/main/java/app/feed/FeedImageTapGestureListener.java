/*
 * Routes gesture results from a feed image item to its holder's progress and panel controllers. A
 * touch toggles playback. If the panel is not playing, it calls onToggle(false) and then play. If
 * it is playing, it calls onToggle(true), then pause, and posts a "pause_play_by_single_tap" event
 * on the shared bus. Both branches touch the controllers only when the item has a video with a
 * play address. Fling and scroll deltas both go to the same resize call. States 1 and 2 trigger a
 * back press. A reset hands the item to the text delegate and dismisses the progress controller.
 */
package app.feed;

import android.app.Activity;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class FeedImageTapGestureListener implements GestureResultCallback {
   public FeedImageViewHolder host;

   public FeedImageTapGestureListener(FeedImageViewHolder host) {
      this.host = host;
   }

   @Override
   public void onTouchEvent(MotionEvent event) {
      // Touches are handled only while the TapConfig flag is off; with it on, every touch is
      // ignored here.
      if (!TapConfig.enabled) {
         FeedPanelController panelCtrl = this.host.panelController();
         PlaybackState state = panelCtrl != null ? panelCtrl.getPlaybackState() : null;
         // A missing panel controller or missing state counts as not playing, so such a tap takes
         // the resume branch.
         if (state == null || !state.isPlaying()) {
            FeedImageViewHolder host = this.host;
            Aweme aweme = host.getAweme();
            if (aweme != null) {
               Video video = aweme.video;
               if (video != null && video.getPlayAddr() != null) {
                  ProgressController controller = host.progressController();
                  if (controller != null) {
                     controller.onToggle(false);
                  }

                  FeedPanelController panel = host.panelController();
                  if (panel != null) {
                     panel.play();
                  }
               }
            }
         } else {
            FeedImageViewHolder host = this.host;
            Aweme aweme = host.getAweme();
            if (aweme != null) {
               Video video = aweme.video;
               if (video != null && video.getPlayAddr() != null) {
                  ProgressController controller = host.progressController();
                  if (controller != null) {
                     controller.onToggle(true);
                  }

                  FeedPanelController panel = host.panelController();
                  if (panel != null) {
                     panel.pause();
                  }
               }
            }

            // The event is dispatched even when the item has no playable video, unlike the
            // controller calls above, which are skipped in that case.
            EventBusHolder.INSTANCE.getBus().dispatchEvent(new KeyValuePair("pause_play_by_single_tap", null));
         }
      }
   }

   @Override
   public void onFling(Float dx, Float dy) {
      ProgressController controller = this.host.progressController();
      if (controller != null) {
         controller.onResize(dx, dy);
      }
   }

   @Override
   public void onScroll(Float dx, Float dy) {
      ProgressController controller = this.host.progressController();
      if (controller != null) {
         controller.onResize(dx, dy);
      }
   }

   @Override
   public void onStateChanged(int state) {
      switch (state) {
         case 1:
         case 2:
            // Back press goes to whichever activity the tracker reports as current, not
            // necessarily the one hosting this item.
            Activity activity = ActivityTracker.instance.getCurrentActivity();
            // Skips the back press when there is no current activity, or it is destroyed or
            // finishing.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
               activity.onBackPressed();
            }

            return;
         default:
            return;
      }
   }

   @Override
   public void onReset() {
      FeedImageViewHolder host = this.host;
      // getValue may yield null, in which case the item is not passed on but the progress
      // dismissal below still runs.
      LazyFactoryValue<AwemeListener> delegate = host.getTextDelegate();
      AwemeListener value = delegate.getValue();
      if (value != null) {
         value.onAweme(host.getAweme());
      }

      ProgressController controller = this.host.progressController();
      if (controller != null) {
         controller.onDismiss();
      }
   }
}
