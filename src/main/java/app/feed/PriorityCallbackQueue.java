/*
 * Keeps the shown callback and its priority in static fields and parks the others in an
 * insertion-ordered map keyed by priority. request shows a callback, lets it preempt the shown
 * one, or parks it. cancel drops a parked entry; when it names the shown one, it hides it and
 * promotes the earliest parked entry.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

// shows one callback at a time; a lower priority value takes precedence
public final class PriorityCallbackQueue {
   public static Integer currentPriority;
   public static PriorityQueueVisibilityCallback currentCallback;
   public static final Map<Integer, PriorityQueueVisibilityCallback> pending = new LinkedHashMap<>();

   public static void cancel(int priority) {
      pending.remove(Integer.valueOf(priority));
      Integer activePriority = currentPriority;
      if (activePriority != null) {
         if (activePriority == priority) {
            currentPriority = null;
            PriorityQueueVisibilityCallback activeCallback = currentCallback;
            if (activeCallback != null) {
               activeCallback.onHide();
            }

            currentCallback = null;
            Map<Integer, PriorityQueueVisibilityCallback> queue = pending;
            // The first key in insertion order is promoted, not the lowest value: with 3 parked
            // before 1, cancelling the shown callback shows 3 while 1 stays parked.
            Integer nextPriority = (Integer)ListUtils.firstOrNull(queue.keySet());
            if (nextPriority != null) {
               PriorityQueueVisibilityCallback nextCallback = queue.remove(nextPriority);
               if (nextCallback != null) {
                  request(nextPriority, nextCallback);
               }
            }
         }
      }
   }

   public static void request(int priority, PriorityQueueVisibilityCallback callback) {
      Integer activePriority = currentPriority;
      if (activePriority == null) {
         currentPriority = priority;
         currentCallback = callback;
         callback.onShow();
      } else {
         // Shown 2, then request 1: callback 2 is hidden and parked under 2, and callback 1 is
         // shown.
         if (activePriority > priority) {
            currentPriority = priority;
            PriorityQueueVisibilityCallback previousCallback = currentCallback;
            if (previousCallback != null) {
               previousCallback.onHide();
               enqueue(activePriority, previousCallback);
            }

            currentCallback = callback;
            callback.onShow();
         } else {
            // Equal or larger values are parked; because the map is keyed by priority, a second
            // callback with the same value replaces the parked one.
            enqueue(priority, callback);
         }

      }
   }

   public static void enqueue(int priority, PriorityQueueVisibilityCallback callback) {
      pending.put(priority, callback);
   }
}
