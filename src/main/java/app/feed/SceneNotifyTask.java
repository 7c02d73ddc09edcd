/*
 * Task that tells each SceneListener among a LooperFrameMonitor's listeners that a scene finished,
 * passing its start time and duration.
 */
package app.feed;

import com.ss.android.ugc.aweme.fps.copy.ActivityLifeObserver;

public final class SceneNotifyTask implements Runnable {
   public LooperFrameMonitor monitor;
   public long startMs;
   public long duration;

   public SceneNotifyTask(LooperFrameMonitor monitor, long startMs, long duration) {
      this.monitor = monitor;
      this.startMs = startMs;
      this.duration = duration;
   }

   @Override
   public final void run() {
      // The scene name is the top activity's class name when the task runs, not when it was made,
      // and the listeners' enabled field is not consulted.
      for(Object listener : this.monitor.listeners) {
         // Only the scene listeners among the monitor's listeners hear of finished scenes.
         if (!(listener instanceof SceneListener)) {
            continue;
         }
         ((SceneListener) listener).onSceneFinished(ActivityLifeObserver.mInstance.getTopActivityClassName(), this.startMs, this.duration);
      }

   }
}
