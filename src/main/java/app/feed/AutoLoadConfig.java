/*
 * Immutable value pairing a threshold with a loader callback; equality, hashing and text all come
 * from the same two-field array, so they stay consistent with each other.
 */
package app.feed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoLoadConfig {
   public final int threshold;
   public final Function0<Unit> loader;

   public AutoLoadConfig(int threshold, Function0<Unit> loader) {
      this.threshold = threshold;
      this.loader = loader;
   }

   private Object[] fields() {
      return new Object[]{this.threshold, this.loader};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof AutoLoadConfig) ? false : FormatUtils.arrayEquals(((AutoLoadConfig)other).fields(), this.fields());
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash receives the array as its varargs array, so it hashes the two fields rather
      // than the array's identity.
      return Objects.hash(this.fields());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("AutoLoadList$Config:%s,%s", this.fields());
   }
}
