/*
 * Builds a DownloadPhotoConfig from a mutable share field that starts null. Equality, hashing and
 * the string form all come from one values array holding the share plus a constant false. Two
 * builders therefore compare by their share alone.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;

import java.util.Objects;

public final class DownloadPhotoConfigBuilder {

   public ACLCommonShare share = null;

   /**
    * The byte argument is ignored.
    */
   public DownloadPhotoConfigBuilder(byte unused) {
   }

   public final DownloadPhotoConfig build() {
      ACLCommonShare share = this.share;
      return new DownloadPhotoConfig(share);
   }

   private Object[] toValues() {
      return new Object[]{
            this.share, false
      };
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DownloadPhotoConfigBuilder)) {
         return false;
      } else {
         Object[] otherValues = ((DownloadPhotoConfigBuilder)other).toValues();
         Object[] values = this.toValues();
         return FormatUtils.arrayEquals(otherValues, values);
      }
   }

   public final int hashCode() {
      return Objects.hash(this.toValues());
   }

   public final String toString() {
      return FormatUtils.format2("DownloadPhotoConfig$Builder:%s,%s", this.toValues());
   }
}
