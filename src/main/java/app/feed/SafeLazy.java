/*
 * Thread-safe lazy value. getValue runs the initializer once under a lock, using a double-checked
 * read of a volatile field, then caches the result and drops the initializer.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class SafeLazy<T> implements SafeLazyValue<T> {
   public volatile Object _value;
   public Function0<? extends T> initializer;
   public final Object lock;

   public SafeLazy(Function0 initializer, byte marker) {
      this.initializer = initializer;
      this._value = SafeLazyUninitializedMarker.INSTANCE;
      this.lock = this;
   }

   public final T getValue() {
      Object value = this._value;
      Object uninitialized = SafeLazyUninitializedMarker.INSTANCE;
      if(value != uninitialized) {
         return (T)value;
      } else {
         synchronized(this.lock) {
            value = this._value;
            // Rechecked under the lock, so a thread that waited here reuses the value and does not
            // invoke the initializer again.
            if(value == uninitialized) {
               this._value = value = this.initializer.invoke();
               this.initializer = null;
            }
         }

         return (T)value;
      }
   }

   public final String toString() {
      // Does not force initialization; an unset value prints a fixed message instead.
      return this._value != SafeLazyUninitializedMarker.INSTANCE?String.valueOf(this.getValue()):"Lazy value not initialized yet.";
   }
}
