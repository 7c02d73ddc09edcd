/*
 * Receiver for reset, integer progress and float volume updates.
 */
package app.feed;

public interface VolumeCallback {
   void reset();

   void setProgress(int progress);

   void setVolume(float volume);
}
