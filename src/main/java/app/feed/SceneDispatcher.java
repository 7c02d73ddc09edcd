/*
 * Broadcasts scene starts and stops to PerfMonitor instances. Every call, start or stop, first
 * stamps PerfMonitor's shared start times in monotonic ms and in thread CPU ms.
 */
package app.feed;

import android.os.SystemClock;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SceneDispatcher {
   public static volatile boolean started;
   public static Printer originalPrinter;
   public static PerfMonitor currentListener;
   public static final CopyOnWriteArrayList<PerfMonitor> listeners = new CopyOnWriteArrayList<>();
   public static volatile boolean inScene = false;

   public static void dispatchState(boolean starting, String scene) {
      PerfMonitor.startMs = System.nanoTime() / 1000000L;
      PerfMonitor.startThreadMs = SystemClock.currentThreadTimeMillis();
      PerfMonitor monitor;
      // currentListener starts before the list and stops after it, so its span encloses theirs.
      // Unlike list members, it is not checked for running first.
      if(starting) {
         monitor = currentListener;
         if(monitor != null && monitor.isEnabled()) {
            currentListener.onStart(scene);
         }
      }

      CopyOnWriteArrayList<PerfMonitor> list = listeners;

      for(int i = 0; i < list.size(); ++i) {
         monitor = list.get(i);
         if(monitor != null && monitor.isEnabled()) {
            if(starting) {
               if(!monitor.running) {
                  monitor.onStart(scene);
               }
            } else if(monitor.running) {
               monitor.onStop(scene);
            }
         } else if(!starting && monitor.running) {
            monitor.onStop("");
         }
      }

      if(!starting) {
         monitor = currentListener;
         if(monitor != null && monitor.isEnabled()) {
            currentListener.onStop("");
         }
      }

   }
}
