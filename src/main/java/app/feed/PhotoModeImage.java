/*
 * One displayable photo: its URL model, width, height and an optional scale. equals, hashCode and
 * toString use all four values, so setting scale later changes both equality and hash.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Objects;

public final class PhotoModeImage {

   public final UrlModel model;
   public final int width;
   public final int height;
   /**
    * The scale is boxed and non-final, so it may be null and can be reassigned after construction.
    */
   public Float scale;

   public PhotoModeImage(UrlModel model, int width, int height, Float scale) {
      this.model = model;
      this.width = width;
      this.height = height;
      this.scale = scale;
   }

   private Object[] toArray() {
      return new Object[]{
            this.model, this.width, this.height, this.scale
      };
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhotoModeImage)) {
         return false;
      } else {
         Object[] otherValues = ((PhotoModeImage)other).toArray();
         Object[] values = this.toArray();
         return FormatUtils.arrayEquals(otherValues, values);
      }
   }

   public final int hashCode() {
      return Objects.hash(this.toArray());
   }

   public final String toString() {
      return FormatUtils.format2("PhotoModeImage:%s,%s,%s,%s", this.toArray());
   }
}
