/*
 * Loading row tagged with a page index; equals, hashCode and toString use only that index, so rows
 * for the same page are the same item.
 */
package app.feed;

import java.util.Objects;

public final class CommentLoadingItem implements ItemComparable {
   /**
    * Mutable and part of equality, so changing it changes the hash code.
    */
   public int pageIndex;

   public CommentLoadingItem(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   private Object[] values() {
      return new Object[]{this.pageIndex};
   }

   public boolean isSameItem(ItemComparable other) {
      return this.equals(other);
   }

   /**
    * Identity only, so an equal but separate loading row is the same item yet not the same
    * content.
    */
   public boolean isContentSame(ItemComparable other) {
      return this == other;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentLoadingItem)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((CommentLoadingItem)other).values(), this.values());
      }
   }

   public int hashCode() {
      Object[] values = this.values();
      return Objects.hash(values);
   }

   public String toString() {
      return StringFormatter.format2("CommentLoadingItem:%s", this.values());
   }
}
