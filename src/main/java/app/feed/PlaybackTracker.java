/*
 * Holds the current id and state pair and fans every change out to the registered observers.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class PlaybackTracker {
   public static final List<MusicPlaybackStateObserver> observers = new ArrayList<>();
   // current id and state; an id of -1 means nothing is playing
   public static Pair<Long, Integer> current;
   public static final LazyValue state;

   static {
      current = new Pair<>(-1L, 0);
      state = LazyFactory.create(LazyInitializers.get(26));
   }

   /**
    * Does nothing when current already holds -1; otherwise it reports state 0 and tears down the
    * shared player.
    */
   public static void reset() {
      if (current.getFirst() != -1L) {
         update(current.getFirst(), 0);
         MediaPlayerHelper.listener = null;
         MediaPlayerHelper.release();
      }

   }

   public static void update(long id, int newState) {
      current = new Pair<>(id, newState);
      // Observers run while the list's lock is held, after current has been set, so they can read
      // the new pair.
      synchronized (observers) {
         for (MusicPlaybackStateObserver observer : observers) {
            observer.onProgress(id, newState);
         }
      }

      // State 0 resets current to -1 only after observers were told, so they still see the id
      // being stopped.
      if (newState == 0) {
         current = new Pair<>(-1L, 0);
      }
   }
}
