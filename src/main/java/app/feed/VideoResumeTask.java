/*
 * Provides a single shared Runnable that reports the video_play tracker as not paused and stops
 * it, through VideoPlayState.reportPause.
 */
package app.feed;

public final class VideoResumeTask implements Runnable {
   public static final VideoResumeTask instance = new VideoResumeTask();

   @Override
   public final void run() {
      VideoPlayState.reportPause("false");
   }
}
