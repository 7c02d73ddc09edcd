/*
 * Iterates over service entries and turns each class name into an instance. Each class is loaded
 * through the given class loader, checked against the service type and built through its
 * no-argument constructor. Cached entries build their object once and keep it, while uncached
 * entries build a new object on every call.
 */
package app.feed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

public final class ServiceIterator<T> implements Iterator<T> {
   public List<ServiceEntry> entries;
   public int index;
   public Class serviceType;
   public ClassLoader classLoader;

   public ServiceIterator(List<ServiceEntry> entries, Class<T> serviceType, ClassLoader classLoader) {
      this.classLoader = classLoader;
      this.serviceType = serviceType;
      this.entries = entries;
   }


   /**
    * Every failure is wrapped in a RuntimeException: a missing class, a class that is not the
    * service type, a missing constructor or an exception thrown by the constructor.
    */
   private T instantiate(ServiceEntry entry) {
      Class clazz;
      try {
         // The false flag loads the class without running its static initializers. Those run only
         // when the instance is created.
         clazz = Class.forName(entry.className, false, classLoader);
      } catch (ClassNotFoundException e) {
         throw new RuntimeException(e);
      }

      if (!serviceType.isAssignableFrom(clazz)) {
         ClassCastException e = new ClassCastException("");
         throw new RuntimeException(e);
      } else {
         try {
            Constructor constructor = clazz.getDeclaredConstructor();
            // This lets a private no-argument constructor be used too.
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
         } catch (InstantiationException e) {
            throw new RuntimeException(e);
         } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
         } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
         } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
         }
      }
   }

   @Override
   public final boolean hasNext() {
      // A null entry list behaves as an empty one.
      return entries != null && index < entries.size();
   }

   // Cached entries keep their first instance; others are created on every call.
   @Override
   public final T next() {
      // The index moves forward before the entry is built, so an entry that throws is not retried
      // on the next call. Calling next past the end throws from List.get.
      ServiceEntry entry = entries.get(index);
      ++index;
      // Locking on the entry makes threads that reach the same cached entry at the same time share
      // one instance instead of each building their own.
      synchronized(entry) {
         if (entry.cached && entry.instance != null) {
            return (T) entry.instance;
         }
         if (entry.cached) {
            entry.instance = instantiate(entry);
            return (T) entry.instance;
         }

      }

      return instantiate(entry);
   }
}
