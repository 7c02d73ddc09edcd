/*
 * Wraps another uncaught-exception handler. An IllegalStateException whose trimmed message is
 * "Results have already been set", thrown on a thread other than the main one, is logged and
 * dropped. Every other exception goes on to the delegate.
 */
package app.feed;

import android.os.Looper;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
   /**
    * The main thread id is read once at construction, so the main looper must already exist when
    * this handler is built.
    */
   public long mainThreadId = Looper.getMainLooper().getThread().getId();
   public Thread.UncaughtExceptionHandler delegate;

   public CrashHandler(Thread.UncaughtExceptionHandler delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void uncaughtException(Thread t, Throwable e) {
      // swallow the known off-main-thread GMS crash and only report it
      if(e instanceof IllegalStateException && t != null && t.getId() != this.mainThreadId && e.getMessage() != null
            && "Results have already been set".equals(e.getMessage().trim())) {
         AsyncMonitor.log("gms_crash_results_have_already_been_set", null);
         return;
      }

      // With a null delegate, exceptions that are not the filtered one go nowhere.
      Thread.UncaughtExceptionHandler handler = this.delegate;
      if(handler != null) {
         handler.uncaughtException(t, e);
      }
   }
}
