/*
 * Timed task that, when run, asks the held concurrent selector to commit its backup, and skips the
 * call when the holder is null.
 */
package app.feed;

public final class CallbackTask extends TimedTask {
   public ConcurrentRouteSelector holder;

   public CallbackTask(long time, ConcurrentRouteSelector selector) {
      super(time, 0L);
      this.holder = selector;
   }

   @Override
   public final void run() {
      AbstractRouteSelector selector = this.holder;
      if (selector != null) {
         selector.commitBackup();
      }

   }
}
