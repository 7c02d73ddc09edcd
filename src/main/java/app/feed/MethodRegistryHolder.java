/*
 * Hands out the MethodRegistry held in a lazy value that is built with MethodRegistryFactory.
 */
package app.feed;

public final class MethodRegistryHolder {
  public final LazyFactoryValue<MethodRegistry> lazyRegistry = LazyFactory.lazy(new MethodRegistryFactory());

  public final MethodRegistry getRegistry() {
    return (MethodRegistry) this.lazyRegistry.getValue();
  }
}
