/*
 * Shared no-op PriorityQueueVisibilityCallback; both onShow and onHide do nothing.
 */
package app.feed;

public final class EmptyRequestCallback implements PriorityQueueVisibilityCallback {
   public static final EmptyRequestCallback INSTANCE = new EmptyRequestCallback();

   @Override
   public void onShow() {
   }

   @Override
   public void onHide() {
   }
}
