/*
 * Holds a static LazyFactoryValue that LazyFactory.lazy builds from one StringTable entry.
 */
package app.feed;

public final class CommentLazyValue {
   public static final LazyFactoryValue value = LazyFactory.lazy(StringTable.get$arr$(197));
}
