/*
 * Value state holder whose initial value is a new FeedItemInfo built with a zero marker.
 */
package app.feed;

public final class DefaultStateHolder extends ValueStateHolder<FeedItemInfo> {
   public DefaultStateHolder() {
      super(new FeedItemInfo((byte)0));
   }
}
