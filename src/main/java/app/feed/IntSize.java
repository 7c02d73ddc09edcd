/*
 * Immutable width and height pair; equals, hashCode and toString all come from one two-element
 * field array.
 */
package app.feed;

import java.util.Objects;

public final class IntSize {
   public final int width;
   public final int height;

   public IntSize(int w, int h) {
      this.width = w;
      this.height = h;
   }

   private Object[] fields() {
      return new Object[]{this.width, this.height};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof IntSize) ? false : FormatUtils.arrayEquals(((IntSize)other).fields(), this.fields());
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash takes the array as its varargs, hashing width and height rather than the
      // array itself.
      return Objects.hash(this.fields());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("Size:%s,%s", this.fields());
   }
}
