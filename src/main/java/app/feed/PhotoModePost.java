/*
 * Gson model of a photo-mode post: its image list, cover, extra text, music volume, quality info
 * and title. The two transient fields are skipped when it is serialized.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PhotoModePost implements Serializable {

   @SerializedName("images")
   public List<PhotoModeImageUrlModel> images;
   public transient List<PhotoModeImage> photoImages;
   @SerializedName("image_post_cover")
   public PhotoModeImageUrlModel cover;
   @SerializedName("post_extra")
   public String postExtra;
   public transient float minDisplayTime;
   @SerializedName("music_volume")
   public Float musicVolume;
   @SerializedName("photomode_image_quality_info")
   public String imageQualityInfo;
   @SerializedName("title")
   public String title;

   public PhotoModePost() {
      // Starts at Float.MAX_VALUE, and Gson does not touch this transient field.
      this.minDisplayTime = Float.MAX_VALUE;
   }

   /**
    * Returns false for a null title or a blank one.
    */
   public final boolean hasTitle() {
      String title = this.title;
      return title != null && !StringReplaceKt.isBlank((CharSequence)title);
   }
}
