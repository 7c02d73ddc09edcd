/*
 * Wraps a lazily created state value, resolved on first getValue.
 */
package app.feed;

public final class UpdateStateHolder {

  public final LazyFactoryValue lazyState = LazyFactory.lazy(ArrayAccessor.get(114));
}
