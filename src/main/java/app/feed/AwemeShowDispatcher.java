/*
 * Notifies the registered bind listeners when an aweme is shown at a position beyond the highest
 * seen so far. lastPosition holds that maximum across calls. The list is copy-on-write, so
 * listeners may be added or removed while a dispatch iterates its snapshot.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

import java.util.concurrent.CopyOnWriteArrayList;

// Dispatches aweme show events; notifies listeners when position increases
public final class AwemeShowDispatcher {

   public static final CopyOnWriteArrayList<AwemeBindListener> listeners;

   public static int lastPosition;

   public static void addListener(AwemeBindListener listener) {
      if (listener != null) {
         listeners.add(listener);
      }
   }

   public static void dispatchShow(int position, Aweme aweme, boolean isReset, BaseViewHolder awemeHolder) {
      if (aweme == null || awemeHolder == null) {
         return;
      }
      // A reset compares against -1, so any position of 0 or more fires. Otherwise, with
      // lastPosition at 5, position 3 keeps 5 and stays silent, while 6 fires.
      int base = isReset ? -1 : lastPosition;
      lastPosition = Math.max(position, base);
      if (lastPosition > base) {
         CopyOnWriteArrayList<AwemeBindListener> ls = listeners;
         for (AwemeBindListener l : ls) {
            l.onAwemeBound(aweme, awemeHolder);
         }
      }
   }

   public static void removeListener(AwemeBindListener listener) {
      if (listener != null) {
         listeners.remove(listener);
      }
   }

   static {
      listeners = new CopyOnWriteArrayList<>();
      lastPosition = -1;
   }
}
