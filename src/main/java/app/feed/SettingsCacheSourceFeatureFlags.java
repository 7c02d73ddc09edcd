/*
 * A flag lazily built from indexed table slot 184; isEnabled unboxes it, so a null value throws.
 */
package app.feed;

public final class SettingsCacheSourceFeatureFlags {
   public static final LazyFactoryValue flag;

   static {
      flag = LazyFactory.create(IndexedLazyValueTable.get(184));
   }

   public static boolean isEnabled() {
      return (Boolean)flag.getValue();
   }
}
