/*
 * Looks up services by interface name from two maps. A registered provider comes first, then a
 * stored instance, and finally the static fallback in DowngradeFactory, which is tried only while
 * the name is absent from missingNames. Static helpers register objects in the shared registry and
 * forward lookups to ProviderFallbackServiceLocator. The maps and sets are concurrent or
 * synchronized collections, so their individual reads and writes may come from several threads.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
   /**
    * Keyed by interface name. A provider here always takes precedence over anything in instances.
    */
   public Map<String, CachedServiceProvider> services = new ConcurrentHashMap<>();
   public Map<String, Object> instances = new ConcurrentHashMap<>();
   /**
    * Maps an interface name to the name that isUnavailable looks up in failedNames.
    */
   public Map<String, String> classNames = new ConcurrentHashMap<>();
   public Set<String> failedNames = Collections.synchronizedSet(new HashSet<>());
   /**
    * Names for which DowngradeFactory had no fallback, so the factory is never consulted again for
    * them.
    */
   public final Set<String> missingNames = Collections.synchronizedSet(new HashSet<>());

   public final <T> T getService(Class<T> key) {
      String className = key.getName();
      CachedServiceProvider<T> provider = this.services.get(className);
      if (provider != null) {
         return provider.get();
      } else {
         Object instance = this.instances.get(className);
         // A null stored instance with no missing-name record leads to one attempt at the
         // fallback, which either stores an instance or records the name as missing.
         if (instance == null && !this.missingNames.contains(className)) {
            instance = DowngradeFactory.getStaticDowngradeImpl(this, key);
         }

         return (T)instance;
      }
   }

   public final boolean isUnavailable(Class clazz) {
      String name = this.classNames.get(clazz.getName());
      // A name with no mapping, or with an empty mapping, counts as available.
      if (!TextUtils.isEmpty(name)) {
         return this.failedNames.contains(name);
      }

      return false;
   }

   /** The shared instance of each service implementation that looks itself up through this class. */
   public static volatile Object autoScrollService, bridgeServiceInstance, cardSchemaParseImpl, creativeToolApi,
         geckoManagerService, googleAuthMonitor, imAbilityServiceImpl, imRouterInstance, imService, innerPushService,
         notificationInstance, pageSchemaServiceInstance, sInstance;

   /** Looks a service up through ProviderFallbackServiceLocator: a registered instance, then (unless optional) a provider. */
   public static Object getService(Class clazz, boolean allowOptional) {
      return ProviderFallbackServiceLocator.getService(clazz, allowOptional);
   }

   /** Registers the service in the shared registry under the name of each interface it implements. */
   public static void register(Object service) {
      // Only interfaces declared directly on the concrete class are used. Interfaces of
      // superclasses or superinterfaces are not registered, and an existing entry under the same
      // name is overwritten.
      for (Class<?> type : service.getClass().getInterfaces()) {
         RegistryHolder.registry.instances.put(type.getName(), service);
      }
   }

   public final boolean hasService(Class clazz) {
      String name = clazz.getName();
      // This reports true whether the name has a provider or an instance, without building
      // anything.
      return this.services.containsKey(name) || this.instances.containsKey(name);
   }

   public final Object findService(Class clazz) {
      // This runs the same lookup as the one-argument getService, including the fallback.
      return getService((Class<?>) clazz);
   }

   public final boolean hasInstance(Class clazz) {
      return hasService(clazz);
   }

   public final <T> T getInstance(Class<T> clazz) {
      return getService(clazz);
   }
}
