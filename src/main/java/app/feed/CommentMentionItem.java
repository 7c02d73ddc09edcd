/*
 * Mention suggestion row for one User; equality and hashing go through that user alone, and
 * toString prints it.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Objects;

public final class CommentMentionItem implements ItemComparable {
   public final User user;

   public CommentMentionItem(User user) {
      this.user = user;
   }

   private Object[] values() {
      return new Object[]{this.user};
   }

   /**
    * Rows are the same item whenever their users are equal, but the same content only when they
    * are the very same instance.
    */
   @Override
   public boolean isSameItem(ItemComparable other) {
      return this.equals(other);
   }

   @Override
   public boolean isContentSame(ItemComparable other) {
      return this == other;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof CommentMentionItem)) {
            return false;
         } else {
            Object[] values1 = ((CommentMentionItem)other).values();
            return StringFormatter.arrayEquals(values1, this.values());
         }
      }
   }

   @Override
   public int hashCode() {
      Object[] values = this.values();
      return Objects.hash(values);
   }

   @Override
   public String toString() {
      return StringFormatter.format2("CommentMentionItem:%s", this.values());
   }
}
