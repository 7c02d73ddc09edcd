/*
 * View-more row holding a paging cursor, a timestamp and hasMore and isFolded flags; all four
 * enter equals, hashCode and toString.
 */
package app.feed;

import java.util.Objects;

public final class CommentViewMoreItem implements ItemComparable {
   public final String cursor;
   public final long timestamp;
   public final boolean hasMore;
   public final boolean isFolded;

   public CommentViewMoreItem(String cursor, long timestamp, boolean hasMore, boolean isFolded) {
      this.cursor = cursor;
      this.timestamp = timestamp;
      this.hasMore = hasMore;
      this.isFolded = isFolded;
   }

   private Object[] values() {
      return new Object[]{this.cursor, this.timestamp, this.hasMore, this.isFolded};
   }

   /**
    * Identity comes from equals over all four values, so a new cursor or flag makes a different
    * item, while isContentSame asks for the same instance.
    */
   public boolean isSameItem(ItemComparable other) {
      return this.equals(other);
   }

   public boolean isContentSame(ItemComparable other) {
      return this == other;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentViewMoreItem)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((CommentViewMoreItem)other).values(), this.values());
      }
   }

   public int hashCode() {
      Object[] values = this.values();
      return Objects.hash(values);
   }

   public String toString() {
      return StringFormatter.format2("CommentViewMoreItem:%s,%s,%s,%s", this.values());
   }
}
