/*
 * Forwards playback state changes to PlaybackTracker only for the currently active item, and
 * ignores values that are not Long ids.
 */
package app.feed;

public final class ActiveIdListener implements ItemPlaybackStateListener {
   @Override
   public void onStateChanged(int state, Object value) {
      Long id = value instanceof Long ? (Long) value : null;
      if (id != null) {
         long activeId = id;
         // The active id is the first element of PlaybackTracker.current, so events for any other
         // item return without an update.
         if (activeId != ((Number) PlaybackTracker.current.getFirst()).longValue()) {
            return;
         }

         if (state != 0) {
            if (state == 1) {
               PlaybackTracker.update(activeId, 1);
               return;
            }

            if (state == 2) {
               PlaybackTracker.update(activeId, 2);
               return;
            }

            // States 0, 4 and 5 all reach the update below with state 0; any other state, such as
            // 3, is dropped.
            if (state != 4 && state != 5) {
               return;
            }
         }

         PlaybackTracker.update(activeId, 0);
      }

   }
}
