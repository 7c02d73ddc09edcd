/*
 * Immutable comment input panel state made of visibility, focus and an optional type. Equality,
 * hashing and the string form all use those three fields in that order.
 */
package app.feed;

import java.util.Objects;

public final class CommentInputPanelStatus {
   public static final CommentInputPanelStatus DEFAULT;
   public final boolean visible;
   public final boolean focused;
   public final Integer type;

   static {
      // Mask 7 forces all three defaults, so DEFAULT is visible true, focused false and type null,
      // whatever the arguments.
      CommentInputPanelStatus status = new CommentInputPanelStatus(false, false, null, 7);
      DEFAULT = status;
   }

   public CommentInputPanelStatus() {
      this(false, false, null, 7);
   }

   // Bits set in mask replace the arguments with defaults: 1 visible, 2 focused, 4 type
   public CommentInputPanelStatus(boolean visible, boolean focused,
                                  Integer type, int mask) {
      // Bit 1 forces visible to true, not false. For example, mask 1 with visible false still
      // yields visible true.
      if ((mask & 1) != 0) {
         visible = true;
      }

      if ((mask & 2) != 0) {
         focused = false;
      }

      if ((mask & 4) != 0) {
         type = null;
      }

      this.visible = visible;
      this.focused = focused;
      this.type = type;
   }

   private Object[] toArray() {
      return new Object[]{this.visible, this.focused, this.type};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentInputPanelStatus)) {
         return false;
      } else {
         // Compares the three fields pairwise through their array form.
         return FormatUtils.arrayEquals(((CommentInputPanelStatus) other).toArray(), this.toArray());
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash takes the array as its varargs, so the hash combines the three fields
      // themselves.
      return Objects.hash(this.toArray());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("CommentInputPanelStatus:%s,%s,%s", this.toArray());
   }
}
