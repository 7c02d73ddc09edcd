/*
 * Value object for a used and total size pair. equals, hashCode and toString all work on the same
 * two-element array, so equal pairs get equal hashes.
 */
package app.feed;

import java.util.Objects;

public final class StoreSize {
   public long used;
   public long total;

   public StoreSize(long used, long total) {
      this.used = used;
      this.total = total;
   }

   private Object[] values() {
      return new Object[]{this.used, this.total};
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof StoreSize)) {
         return false;
      }
      return FormatUtils.arrayEquals(((StoreSize)other).values(), this.values());
   }

   @Override
   public final int hashCode() {
      // The array is passed as the varargs list, so its two boxed values are hashed element by
      // element.
      return Objects.hash(this.values());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("StoreSize:%s,%s", this.values());
   }
}
