/*
 * Result of updating shared data: a numeric code and a message that Gson reads from the code and
 * msg keys. Equals, hashCode and toString all come from the same two components, so results with
 * the same code and message compare equal and hash alike.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class UpdateLynxSharedDataResult {
   @SerializedName(
      value = "code"
   )
   public final int code;
   @SerializedName(
      value = "msg"
   )
   public final String msg;

   public UpdateLynxSharedDataResult(int code, String msg) {
      this.code = code;
      this.msg = msg;
   }

   // Values compared, hashed and printed by this class.
   private Object[] components() {
      return new Object[]{code, msg};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof UpdateLynxSharedDataResult)) {
         return false;
      }
      return FormatUtils.arrayEquals(((UpdateLynxSharedDataResult) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("UpdateLynxSharedDataResult:%s,%s", components());
   }
}
