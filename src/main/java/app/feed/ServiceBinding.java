/*
 * Binds one provider to a service class inside a ServiceManager's serviceCache, which maps each
 * class to an ordered set of its providers. The constructor adds the provider to that set.
 * withDowngrade swaps the provider for a LazyValue wrapper in the same set, and get reads through
 * whichever provider is currently bound.
 */
package app.feed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ServiceBinding<T> {
   public ServiceManager registry;
   public Class<T> serviceClass;
   public CachedServiceProvider<T> implementation;

   public ServiceBinding(ServiceManager manager, Class<T> serviceClass, CachedServiceProvider<T> implementation) {
      this.registry = manager;
      this.serviceClass = serviceClass;
      this.implementation = implementation;
      // The first binding for a class creates a synchronized set that keeps insertion order. Later
      // bindings add to that set, so duplicate providers collapse into one.
      Set<CachedServiceProvider<T>> providers = (Set)manager.serviceCache.get(serviceClass);
      if (providers == null) {
         providers = Collections.synchronizedSet(new LinkedHashSet());
         ((Set)providers).add(implementation);
         manager.serviceCache.put(serviceClass, (Set) providers);
      } else {
         ((Set)providers).add(implementation);
      }
   }

   public final ServiceBinding<T> withDowngrade() {
      Set<CachedServiceProvider<T>> providers = (Set)registry.serviceCache.get(serviceClass);
      // The set still holds the old provider object, so it must be removed before the wrapper is
      // added. A provider that is already a LazyValue is left alone, so calling this twice has no
      // further effect.
      if (!(implementation instanceof LazyValue)) {
         ((Set)providers).remove(implementation);
         CachedServiceProvider<T> origin = implementation;
         implementation = new LazyValue<>(origin);
         ((Set)providers).add(implementation);
      }

      return this;
   }

   /** The bound service, as its provider supplies it. */
   public final T get() {
      return implementation.get();
   }
}
