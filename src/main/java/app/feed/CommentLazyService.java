/*
 * Holds a static LazyFactoryValue that LazyFactory.lazy builds from one StringTable entry.
 */
package app.feed;

public final class CommentLazyService {
   public static final LazyFactoryValue lazyService = LazyFactory.lazy(StringTable.get$arr$(204));
}
