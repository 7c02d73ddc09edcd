/*
 * Exposes another single static LazyValue created through LazyFactory and LazyInitializers.
 */
package app.feed;

public final class LazySettingHolder {
   public static final LazyValue lazy = LazyFactory.create(LazyInitializers.get(29));
}
