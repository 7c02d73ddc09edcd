/*
 * Gson model of a comment page response: the comments, paging cursor, has-more flag, total and
 * related fields, with value-style equality. withImprId stamps the impression id from the
 * inherited logPb onto every non-null comment and returns the same instance, so it can be chained
 * right after parsing.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CommentList extends FeedLabelResponse {
   @SerializedName("alias_comment_deleted")
   public boolean aliasCommentDeleted;
   @SerializedName("comments")
   public List<Comment> comments;
   @SerializedName("cursor")
   public long cursor;
   @SerializedName("has_more")
   public boolean hasMore;
   @SerializedName("total")
   public long total;
   @SerializedName("upvote_list")
   public AwemeRepostData upvoteList;

   /**
    * Single source for equals, hashCode and toString. The order here must match the six %s slots
    * in toString, and inherited fields such as logPb are left out of all three.
    */
   private Object[] getValues() {
      Object[] values = new Object[6];
      values[0] = this.comments;
      values[1] = this.cursor;
      values[2] = this.hasMore;
      values[3] = this.total;
      values[4] = this.aliasCommentDeleted;
      values[5] = this.upvoteList;
      return values;
   }

   public final CommentList withImprId() {
      if(this.comments != null) {
         Iterator iterator = this.comments.iterator();

         while(iterator.hasNext()) {
            Comment comment = (Comment)iterator.next();
            if(comment != null) {
               LogPbBean logPbBean = this.logPb;
               String imprId;
               if(logPbBean != null) {
                  imprId = logPbBean.imprId;
               } else {
                  // With no logPb, each comment's imprId is overwritten with null rather than left
                  // as it was.
                  imprId = null;
               }

               comment.imprId = imprId;
            }
         }
      }

      return this;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this == other) {
         equal = true;
      } else if(!(other instanceof CommentList)) {
         equal = false;
      } else {
         equal = FormatUtils.arrayEquals(((CommentList)other).getValues(), this.getValues());
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("CommentList:%s,%s,%s,%s,%s,%s", this.getValues());
   }
}
