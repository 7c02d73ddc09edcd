/*
 * Reads a boolean from a shared LazyValue; a null value would fail unboxing.
 */
package app.feed;

public final class FeatureFlag {
   public static final LazyValue flag = LazyFactory.create(LazyInitializers.get(28));

   public static boolean isEnabled() {
      return (Boolean)flag.getValue();
   }
}
