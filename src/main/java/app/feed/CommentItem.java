/*
 * Comment list row wrapping a Comment with its like state, displayed text, retry info and
 * sub-items. isSameItem matches rows by their Comment alone, while equals, isContentSame, hashCode
 * and toString use all five values, so a changed like state or translation keeps the row's
 * identity but differs in content.
 */
package app.feed;

import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.List;
import java.util.Objects;

public final class CommentItem implements ItemComparable {
   public final Comment comment;
   /**
    * The only mutable field; as it is part of equals and hashCode, replacing it changes how the
    * item compares and hashes.
    */
   public CommentDiggInfo digg;
   public final CommentTranslateInfo textContent;

   public final CommentRetryInfo extra;
   public final List<AbstractEventKey> subItems;

   public CommentItem(Comment comment, CommentDiggInfo digg, CommentTranslateInfo textContent, CommentRetryInfo extra, List<? extends AbstractEventKey> subItems) {
      this.comment = comment;
      this.digg = digg;
      this.textContent = textContent;
      this.extra = extra;
      this.subItems = (List<AbstractEventKey>)subItems;
   }

   public CommentItem(Comment comment) {
      // Default view of a Comment: userDigged 1 counts as liked, a temp or marketplace comment
      // sets the fourth digg flag, the text goes into CommentTranslateInfo with null and 3, and
      // there is no retry info and no sub-item.
      this(comment, new CommentDiggInfo(comment.diggCount, comment.userDigged == 1, comment.isAuthorDigged, comment.isTemp || comment.isMarketPlace), new CommentTranslateInfo(null, comment.text, 3), null, EmptyList.INSTANCE);
   }

   public static CommentItem of(Comment comment, CommentDiggInfo digg, CommentTranslateInfo textContent, CommentRetryInfo extra, List<? extends AbstractEventKey> subItems) {
      return new CommentItem(comment, digg, textContent, extra, subItems);
   }

   private Object[] values() {
      return new Object[]{this.comment, this.digg, this.textContent, this.extra, this.subItems};
   }

   public boolean isSameItem(ItemComparable other) {
      return other instanceof CommentItem && Objects.equals(this.comment, ((CommentItem)other).comment);
   }

   public boolean isContentSame(ItemComparable other) {
      return this.equals(other);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentItem)) {
         return false;
      } else {
         return StringFormatter.arrayEquals(((CommentItem)other).values(), this.values());
      }
   }

   public int hashCode() {
      Object[] values = this.values();
      return Objects.hash(values);
   }

   public String toString() {
      return StringFormatter.format2("CommentItem:%s,%s,%s,%s,%s", this.values());
   }
}
