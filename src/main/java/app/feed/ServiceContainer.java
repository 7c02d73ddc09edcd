/*
 * A registry of services keyed by class, each stored in a releasable holder that keeps it either
 * strongly or weakly. putStrong and putWeak replace any holder already registered for the class.
 * getValue reads through the holder and type-checks the result. The map keeps classes in the order
 * they were first registered.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceContainer {
  public final Map<Class<?>, ReleasableValueHolder<?>> holders = new LinkedHashMap<>();

  // Replacing a holder releases the previous one.
  private <T> void register(Class<T> cls, ReleasableValueHolder<? extends T> holder) {
    Releasable old = holders.get(cls);
    if (old != null && old != holder) {
      old.release();
    }
    holders.put(cls, holder);
  }

  public final <T> ReleasableValueHolder<T> getHolder(Class<T> cls) {
    ReleasableValueHolder holder = holders.get(cls);
    if (holder != null) {
      return holder;
    }
    return null;
  }

  public final <T> void putWeak(Class<T> cls, T svc) {
    register(cls, new WeakValueHolder<>(svc));
  }

  public final <T> T getValue(Class<T> cls) {
    ReleasableValueHolder holder = holders.get(cls);
    if (holder != null) {
      Object value = holder.getValue();
      // Returns null when there is no holder, when a weak value was collected or released, or when
      // the value is not an instance of cls.
      if (value != null && cls.isAssignableFrom(value.getClass())) {
        return (T) value;
      }
    }
    return null;
  }

  public final <T> void putStrong(Class<T> cls, T svc) {
    register(cls, new StrongValueHolder<>(svc));
  }
}
