/*
 * Shared OwnedHolder singleton bound to CacheRootRequest.Normal. instance and INSTANCE refer to
 * the same object.
 */
package app.feed;

public final class NormalPriorityTask extends OwnedHolder {

   public static final NormalPriorityTask instance = new NormalPriorityTask();
   public static final NormalPriorityTask INSTANCE = instance;

   public NormalPriorityTask() {
      super(CacheRootRequest.Normal);
   }
}
