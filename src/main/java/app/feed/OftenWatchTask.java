/*
 * Shared OwnedHolder singleton bound to CacheRootRequest.OftenWatch.
 */
package app.feed;

public final class OftenWatchTask extends OwnedHolder {

   public static final OftenWatchTask instance = new OftenWatchTask();

   public OftenWatchTask() {
      super(CacheRootRequest.OftenWatch);
   }
}
