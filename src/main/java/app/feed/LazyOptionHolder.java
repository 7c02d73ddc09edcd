/*
 * Exposes a single static LazyValue created through LazyFactory and LazyInitializers.
 */
package app.feed;

public final class LazyOptionHolder {
   public static final LazyValue lazy = LazyFactory.create(LazyInitializers.get(30));
}
