/*
 * Holds the play-state flags for the video_play tracker. reportPause clears the paused flag,
 * records the given is_pause value on the tracker and stops it. resumeTask is the shared
 * VideoResumeTask, which reports the value "false".
 */
package app.feed;

public final class VideoPlayState {
   public static boolean enabled = true;
   public static boolean paused;
   public static final Runnable resumeTask;

   public static void reportPause(String isPause) {
      // The flag is cleared before tracking, whatever value is passed in.
      paused = false;
      TrackerFactory.getTracker("video_play").putParam("is_pause", isPause);
      TrackerFactory.getTracker("video_play").stop();
   }

   static {
      // This points at the single VideoResumeTask, so every user of resumeTask shares that one
      // object.
      resumeTask = VideoResumeTask.instance;
   }
}
