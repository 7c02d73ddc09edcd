/*
 * Task that calls startSelection with its stored arguments: index is passed through as the start
 * delay in seconds, needClear decides whether the host cache is cleared, and mode is the trigger
 * code.
 */
package app.feed;

public final class StartSelectionTask extends TimedTask {
   public RouteSelector selector;
   public int index;
   public boolean needClear;
   public int mode;

   public StartSelectionTask(RouteSelector selector, int index, boolean needClear, int mode) {
      this.selector = selector;
      this.index = index;
      this.needClear = needClear;
      this.mode = mode;
   }

   @Override
   public final void run() {
      this.selector.startSelection(this.index, this.needClear, this.mode);
   }
}
