/*
 * Holds one lazily built value, created at class load from indexed table slot 185.
 */
package app.feed;

public final class LazyFlagHolder {
   public static final LazyFactoryValue lazyValue;

   static {
      lazyValue = LazyFactory.create(IndexedLazyValueTable.get(185));
   }
}
