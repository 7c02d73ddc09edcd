/*
 * Immutable pair of maximum and current brightness with value semantics: equals, hashCode and
 * toString all go through the two-element boxed array from asArray, so two instances are equal
 * exactly when both fields match.
 */
package app.feed;

import java.util.Objects;

public final class BrightnessInfo {
   public final int max;
   public final int current;

   public BrightnessInfo(int max, int current) {
      this.max = max;
      this.current = current;
   }

   private final Object[] asArray() {
      return new Object[]{Integer.valueOf(max), Integer.valueOf(current)};
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BrightnessInfo)) {
         return false;
      } else {
          return StringFormatter.arrayEquals(((BrightnessInfo) other).asArray(), this.asArray());
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(asArray());
   }

   @Override
   public final String toString() {
      return StringFormatter.format2("BrightnessInfo:%s,%s", asArray());
   }

}
