/*
 * Holds a static LazyFactoryValue that LazyFactory.lazy builds from one StringTable entry.
 */
package app.feed;

public final class CommentLazyHolder {
   public static final LazyFactoryValue lazyValue = LazyFactory.lazy(StringTable.get$arr$(199));
}
