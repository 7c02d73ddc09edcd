/*
 * Feedback settings read by Gson. Equality, hash and text all go through one array of the three
 * string fields, so the three methods always agree on which fields count.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FeedbackConf {
   @SerializedName("normal_entry")
   public final String normalEntry = null;
   @SerializedName("not_logged_in")
   public final String notLoggedIn = null;
   @SerializedName("fe_record")
   public final String feRecord = null;

   public FeedbackConf(byte unused) {
   }

   private Object[] values() {
      return new Object[]{this.normalEntry, this.notLoggedIn, this.feRecord};
   }

   @Override
   public final boolean equals(Object var1) {
      if(this == var1) {
         return true;
      } else if(!(var1 instanceof FeedbackConf)) {
         return false;
      } else {
         return FormatUtils.arrayEquals(((FeedbackConf)var1).values(), this.values());
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash takes the array as its varargs, so the hash is over the three fields and not
      // over the array's identity.
      return Objects.hash(this.values());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("FeedbackConf:%s,%s,%s", this.values());
   }
}
