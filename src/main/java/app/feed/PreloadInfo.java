/*
 * Immutable pair of a start offset and a length; equality, hashing and text form all come from
 * those two fields.
 */
package app.feed;

import java.util.Objects;

public final class PreloadInfo {
   public final long length;
   public final long startOffset;

   /**
    * Takes the start offset first, then the length, which is the reverse of the field declaration
    * order.
    */
   public PreloadInfo(long startOffset, long length) {
      this.startOffset = startOffset;
      this.length = length;
   }

   private Object[] values() {
      return new Object[]{this.startOffset, this.length};
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PreloadInfo)) {
         return false;
      } else {
         // Compares startOffset first, then length.
         return FormatUtils.arrayEquals(((PreloadInfo) other).values(), this.values());
      }
   }

   public final int hashCode() {
      return Objects.hash(this.values());
   }

   public final String toString() {
      return FormatUtils.format2("PreloadInfo:%s,%s", this.values());
   }
}
