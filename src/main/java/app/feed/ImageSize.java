/*
 * Mutable width and height pair whose equality, hash and printed form come from the two ints in
 * toArray. Because both fields are public and mutable, equals and hashCode reflect their current
 * values, not the values given at construction.
 */
package app.feed;

import java.util.Objects;

public final class ImageSize {

   public int width;
   public int height;

   public ImageSize(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   private Object[] toArray() {
      return new Object[]{
            this.width, this.height
      };
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ImageSize)) {
         return false;
      } else {
         Object[] otherValues = ((ImageSize)other).toArray();
         Object[] values = this.toArray();
         return FormatUtils.arrayEquals(otherValues, values);
      }
   }

   public final int hashCode() {
      return Objects.hash(this.toArray());
   }

   public final String toString() {
      return FormatUtils.format2("ImageInfo:%s,%s", this.toArray());
   }
}
