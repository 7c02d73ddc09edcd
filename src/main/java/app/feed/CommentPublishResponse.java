/*
 * Gson model of the reply to publishing a comment, carrying the created comment, which stays null
 * when the response has none. equals, hashCode and toString all work from that one field through
 * getValues, so inherited fields such as status_msg don't affect equality.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.Objects;

public final class CommentPublishResponse extends FeedLabelResponse {
   @SerializedName("comment")
   public Comment comment = null;

   private Object[] getValues() {
      Object[] values = new Object[1];
      values[0] = this.comment;
      return values;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this == other) {
         equal = true;
      } else if(!(other instanceof CommentPublishResponse)) {
         equal = false;
      } else {
         equal = FormatUtils.arrayEquals(((CommentPublishResponse)other).getValues(), this.getValues());
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("CommentPublishResponse:%s", this.getValues());
   }
}
