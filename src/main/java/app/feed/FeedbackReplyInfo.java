/*
 * Reply status for one feedback entry, read by Gson and nested as NewestReply.data. Equality, hash
 * and text all go through one array of its two fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FeedbackReplyInfo {
   @SerializedName("feedback_id")
   public final Integer feedbackId;
   @SerializedName("has_reply")
   public final Boolean hasReply;

   /**
    * Fields start as 0 and false, so a response without these keys still leaves non-null values.
    */
   public FeedbackReplyInfo() {
      this.feedbackId = 0;
      this.hasReply = false;
   }

   private Object[] values() {
      return new Object[]{this.feedbackId, this.hasReply};
   }

   @Override
   public final boolean equals(Object var1) {
      if(this == var1) {
         return true;
      } else if(!(var1 instanceof FeedbackReplyInfo)) {
         return false;
      } else {
         return FormatUtils.arrayEquals(((FeedbackReplyInfo)var1).values(), this.values());
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.values());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("ReplyInfo:%s,%s", this.values());
   }
}
