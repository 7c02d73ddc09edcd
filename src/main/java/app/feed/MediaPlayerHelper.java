/*
 * Keeps one MediaPlayer, listener and tag in static fields, and its single instance supplies the
 * player callbacks. Completion and error both end in stop, which reports state 4 to the listener
 * and then releases the player. A prepared player is started only when a tag is set, and state 2
 * is then reported.
 */
package app.feed;

import android.media.MediaPlayer;

public final class MediaPlayerHelper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
   public static MediaPlayer player;
   public static PlaybackStateListener listener;
   public static Object listenerTag;
   public static final MediaPlayerHelper instance = new MediaPlayerHelper();

   public static void release() {
      MediaPlayer mediaPlayer = player;
      if (mediaPlayer != null) {
         try {
            mediaPlayer.release();
         } catch (Exception e) {
            e.getMessage();
         } finally {
            // Cleared in finally so the field is null even when release throws.
            player = null;
         }
      }
   }

   public static void stop() {
      PlaybackStateListener currentListener = listener;
      if (currentListener != null) {
         currentListener.onStateChanged(4, listenerTag);
      }

      release();
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      stop();
   }

   @Override
   public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
      stop();
      // Returning true marks the error as handled, so MediaPlayer does not also call onCompletion
      // and stop runs once.
      return true;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      if (listenerTag != null && mediaPlayer != null) {
         mediaPlayer.start();
      }

      PlaybackStateListener currentListener = listener;
      if (currentListener != null) {
         currentListener.onStateChanged(2, listenerTag);
      }

   }
}
