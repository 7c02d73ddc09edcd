/*
 * Holds two lazily built values taken from the lambda pool; getKeva returns the second, cast to a
 * Keva store.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class MusicKevaHolder {
   public static final LazyFactoryValue configLazy = LazyFactory.create(LambdaPool.get(311));
   public static final LazyFactoryValue kevaLazy = LazyFactory.create(LambdaPool.get(312));

   public static Keva getKeva() {
      return (Keva)kevaLazy.getValue();
   }
}
