/*
 * Hands out one lazily created Keva store, which both the CPU info collector and the score reader
 * use.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class CpuInfoKevaHolder {
   public static final LazyFactoryValue kevaLazy = LazyFactory.provideValue(LazyInitializers.get(120));


   public static Keva getKeva() {
      return (Keva)kevaLazy.getValue();
   }
}
