/*
 * Executor that posts each runnable to the main looper, so work runs later on the main thread even
 * when it is submitted from that thread; null is ignored.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainLooperExecutor implements Executor {
   public final Handler handler = new Handler(Looper.getMainLooper());

   @Override
   public final void execute(Runnable runnable) {
      if(runnable != null) {
         this.handler.post(runnable);
      }

   }
}
