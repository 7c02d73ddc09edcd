/*
 * Gson-mapped holder for the suffix_scene URL model, with equals, hashCode and toString all built
 * from the array getValues returns.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.Objects;

public final class MiscDownloadModel implements Serializable {
   @SerializedName("suffix_scene")
   public UrlModel suffixScene;

   /**
    * Any field added must also go into this array, or equality, hashing and toString will ignore
    * it.
    */
   private Object[] getValues() {
      return new Object[]{this.suffixScene};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MiscDownloadModel)) {
         return false;
      } else {
         Object rt = other;
         return FormatUtils.arrayEquals(((MiscDownloadModel) rt).getValues(), this.getValues());
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.getValues());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("LynxPageUriParser$MiscDownload:%s", this.getValues());
   }
}
