/*
 * Abstract holder for a list of feed items and popup callbacks. setup runs onInit, then sets each
 * item's position to its list index, then runs onLoaded. A subclass can therefore fill items in
 * onInit and see the positions set by the time onLoaded runs.
 */
package app.feed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FeedItemsHolder {

   public List<ProfilePopupTask> callbacks;

   // backing field for items list
   public List<? extends FeedItem> items;

   public volatile FeedItem currentItem;

   public abstract void onInit();

   public abstract void onLoaded();

   public final void invokeFirstCallback() {
      List<ProfilePopupTask> cbs = callbacks;
      if (cbs != null) {
         // Assumes a non-null callbacks list holds at least one entry, since get(0) on an empty
         // list throws.
         ProfilePopupTask cb = (ProfilePopupTask) cbs.get(0);
         if (cb != null) {
            Function0<Unit> f = cb.onShow;
            if (f != null) {
               f.invoke();
            }
         }
      }
   }

   /** Initializes holder with items and assigns positions. */
   public void setup() {
      onInit();
      Iterable it = items;
      if (it != null) {
         int idx = 0;
         for (Iterator iter = it.iterator(); iter.hasNext(); idx++) {
            FeedItem item = (FeedItem) iter.next();
            if (idx < 0) {
               MutableListUtils.throwIndexOverflow();
            }
            item.position = idx;
         }
      }
      onLoaded();
   }
}
