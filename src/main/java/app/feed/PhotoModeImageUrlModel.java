/*
 * Gson model of one photo's image variants: the display image, owner and user watermark images, a
 * thumbnail, and a list of named bitrate images, each read from the JSON key named on its field.
 * All fields are public and mutable. equals, hashCode and toString are driven by all five through
 * toArray, in declaration order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class PhotoModeImageUrlModel implements Serializable {

   @SerializedName("display_image")
   public UrlModel displayImage;
   @SerializedName("owner_watermark_image")
   public UrlModel ownerWatermark;
   @SerializedName("user_watermark_image")
   public UrlModel userWatermark;
   @SerializedName("thumbnail")
   public UrlModel thumbnail;
   /**
    * Each entry pairs a name with its own URL model; Gson leaves the list null when its key is
    * absent.
    */
   @SerializedName("bitrate_images")
   public List<MultiImageUrlInfo> bitrateImages;

   private Object[] toArray() {
      return new Object[]{
            this.displayImage, this.ownerWatermark, this.userWatermark, this.thumbnail, this.bitrateImages
      };
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhotoModeImageUrlModel)) {
         return false;
      } else {
         Object[] otherValues = ((PhotoModeImageUrlModel)other).toArray();
         Object[] values = this.toArray();
         return FormatUtils.arrayEquals(otherValues, values);
      }
   }

   public final int hashCode() {
      return Objects.hash(this.toArray());
   }

   public final String toString() {
      return FormatUtils.format2("PhotoModeImageUrlModel:%s,%s,%s,%s,%s", this.toArray());
   }
}
