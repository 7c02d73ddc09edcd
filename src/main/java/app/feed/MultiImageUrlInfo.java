/*
 * Gson-mapped pair of a name and a bitrate image URL model, read from the JSON keys name and
 * bitrate_image. The no-argument constructor sets both final fields to null, and Gson can fill
 * them through reflection when deserializing. equals, hashCode and toString compare and print the
 * two values through toArray.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.Objects;

public final class MultiImageUrlInfo implements Serializable {

   @SerializedName("name")
   public final String name;
   @SerializedName("bitrate_image")
   public final UrlModel bitrateImage;

   public MultiImageUrlInfo() {
      this.name = null;
      this.bitrateImage = null;
   }

   private Object[] toArray() {
      return new Object[]{this.name, this.bitrateImage};
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MultiImageUrlInfo)) {
         return false;
      } else {
         Object[] otherValues = ((MultiImageUrlInfo)other).toArray();
         Object[] values = this.toArray();
         return FormatUtils.arrayEquals(otherValues, values);
      }
   }

   public final int hashCode() {
      return Objects.hash(this.toArray());
   }

   public final String toString() {
      return FormatUtils.format2("MultiImageUrlInfo:%s,%s", this.toArray());
   }
}
