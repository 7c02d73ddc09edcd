package app.feed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
   public Map<String, ServiceProvider> services = new ConcurrentHashMap<>();
   public Map<String, Object> instances = new ConcurrentHashMap<>();
   public Map<String, String> classNames = new ConcurrentHashMap<>();
   public Set<String> failedNames = Collections.synchronizedSet(new HashSet<>());
   public final Set<String> missingNames = Collections.synchronizedSet(new HashSet<>());

   /**
    * Lookup order is registered provider, then cached instance, then built-in default. Returns
    * null when none exists; names in missingNames skip the default factory.
    */
   public final <T> T getService(Class<T> key) {
      String className = key.getName();
      ServiceProvider<T> provider = this.services.get(className);
      if (provider != null) {
         return provider.get();
      } else {
         Object instance = this.instances.get(className);
         if (instance == null && !this.missingNames.contains(className)) {
            instance = DowngradeFactory.getStaticDowngradeImpl(this, key);
         }

         return (T)instance;
      }
   }

   /**
    * A class with no recorded name counts as available.
    */
   public final boolean isUnavailable(Class clazz) {
      String name = this.classNames.get(clazz.getName());
      if (!TextUtils.isEmpty(name)) {
         return this.failedNames.contains(name);
      }

      return false;
   }
}
