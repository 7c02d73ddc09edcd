/*
 * Empty-state list row carrying an enabled flag; equals, hashCode and toString all run over the
 * array {0, enabled}.
 */
package app.feed;

import java.util.Objects;

public final class CommentEmptyItem implements ItemComparable {
   public final boolean enabled;

   public CommentEmptyItem(boolean enable) {
      this.enabled = enable;
   }

   private Object[] values() {
      return new Object[]{0, this.enabled};
   }

   public boolean isSameItem(ItemComparable other) {
      return this.equals(other);
   }

   /**
    * Identity only, so two equal but separate instances count as the same item yet not the same
    * content.
    */
   public boolean isContentSame(ItemComparable other) {
      return this == other;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentEmptyItem)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((CommentEmptyItem)other).values(), this.values());
      }
   }

   public int hashCode() {
      Object[] values = this.values();
      return Objects.hash(values);
   }

   public String toString() {
      return StringFormatter.format2("CommentEmptyItem:%s,%s", this.values());
   }
}
