/*
 * Immutable result of a comment operation, holding a success flag and an error code, with value
 * equality and a readable string form.
 */
package app.feed;

import java.util.Objects;

public final class CommentOperationStatus {
   public final boolean success;
   public final int errorCode;

   public CommentOperationStatus() {
      // Defaults to failure with error code 0.
      this(false, 0);
   }

   public CommentOperationStatus(boolean success, int errorCode) {
      this.success = success;
      this.errorCode = errorCode;
   }

   private Object[] toArray() {
      return new Object[]{this.success, this.errorCode};
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentOperationStatus)) {
         return false;
      } else {
         // Another status is equal only when both its flag and its code match, compared in array
         // order.
         if (!FormatUtils.arrayEquals(((CommentOperationStatus) other).toArray(), this.toArray())) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash expands the array as varargs, so equal statuses produce equal hashes.
      return Objects.hash(this.toArray());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("CommentOperationStatus:%s,%s", this.toArray());
   }
}
