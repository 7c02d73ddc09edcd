/*
 * Envelope of the newest-reply response read by Gson: a message, an error code and a
 * FeedbackReplyInfo payload. Equality, hash and text are built from one array of the three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class NewestReply {
   @SerializedName("message")
   public final String message;
   @SerializedName("err_code")
   public final int errCode;
   @SerializedName("data")
   public final FeedbackReplyInfo data;

   public NewestReply() {
      this.message = "";
      this.errCode = 0;
      // data stays null when the response omits it, so readers must check it before use.
      this.data = null;
   }

   private Object[] values() {
      return new Object[]{this.message, this.errCode, this.data};
   }

   @Override
   public final boolean equals(Object var1) {
      if(this == var1) {
         return true;
      } else if(!(var1 instanceof NewestReply)) {
         return false;
      } else {
         return FormatUtils.arrayEquals(((NewestReply)var1).values(), this.values());
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.values());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("NewestReply:%s,%s,%s", this.values());
   }
}
