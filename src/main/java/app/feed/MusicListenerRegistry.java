/*
 * Keeps a static map from music id to the callbacks waiting for that music, with ids in insertion
 * order. Listeners are appended per id and removed either one at a time or all at once.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicListenerRegistry {
   public static final Map<String, List<Function1<AVMusic, Unit>>> listeners = new LinkedHashMap<>();

   public static List<Function1<AVMusic, Unit>> getListeners(String musicId) {
      // Returns null for an id that never had a listener; otherwise it returns the live list
      // itself.
      return listeners.get(musicId);
   }

   public static void addListener(String musicId, Function1<? super AVMusic, Unit> listener) {
      Map<String, List<Function1<AVMusic, Unit>>> map = listeners;
      List list = map.get(musicId);
      if (list == null) {
         list = new ArrayList<>();
         map.put(musicId, list);
      }

      // The same listener may be added twice, and is then held twice.
      list.add(listener);
   }

   // Without a listener every listener registered for the music is dropped.
   public static void removeListener(String musicId, Function1<? super AVMusic, Unit> listener) {
      if (listener == null) {
         List<Function1<AVMusic, Unit>> list = listeners.get(musicId);
         if (list != null) {
            list.clear();
         }
      } else {
         List<Function1<AVMusic, Unit>> list = listeners.get(musicId);
         if (list != null) {
            // Removes only the first matching entry, and an emptied list stays in the map under
            // its id.
            list.remove(listener);
         }
      }

   }
}
