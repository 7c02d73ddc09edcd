/*
 * Receives the frames-per-second figure that SceneFrameMonitor.finish computes as a whole number.
 */
package app.feed;

public interface FpsCallback {
   void onFps(double fps);
}
