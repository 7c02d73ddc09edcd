/*
 * An unsubscribe event that reports ThreadType.MAIN as the thread it runs on.
 */
package app.feed;

public final class MainPriorityTask extends UnsubscribeEventImpl {
   @Override
   public final ThreadType getThreadType() {
      return ThreadType.MAIN;
   }
}
