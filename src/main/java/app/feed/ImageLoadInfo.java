/*
 * Immutable record of one image load: its index, size, cache and preload flags, duration,
 * animation flag, URL, load type, compression flag and optional start time and error code. equals,
 * hashCode and toString are all built on the one toArray snapshot. A field added to the class must
 * also go into toArray, and into the eleven placeholders of the format string, to take part in
 * comparison and printing.
 */
package app.feed;

import java.util.Objects;

public final class ImageLoadInfo {

   public final int imageIndex;
   public final ImageSize imageSize;
   public final boolean fromCache;
   public final boolean isPreload;
   public final long loadDuration;
   public final boolean isAnimated;
   public final String url;
   public final int loadType;
   public final boolean isCompressed;
   /**
    * These two are boxed, so unlike the primitive fields above they may be null.
    */
   public final Long startTime;
   public final Integer errorCode;

   public ImageLoadInfo(int imageIndex, ImageSize imageSize, boolean fromCache, boolean isPreload, long loadDuration, boolean isAnimated, String url, int loadType, boolean isCompressed, Long startTime, Integer errorCode) {
      this.imageIndex = imageIndex;
      this.imageSize = imageSize;
      this.fromCache = fromCache;
      this.isPreload = isPreload;
      this.loadDuration = loadDuration;
      this.isAnimated = isAnimated;
      this.url = url;
      this.loadType = loadType;
      this.isCompressed = isCompressed;
      this.startTime = startTime;
      this.errorCode = errorCode;
   }

   /**
    * The order here matches the placeholder order in toString.
    */
   private Object[] toArray() {
      return new Object[]{
            this.imageIndex, 
            this.imageSize, 
            this.fromCache, 
            this.isPreload, 
            this.loadDuration, 
            this.isAnimated, 
            this.url, 
            this.loadType, 
            this.isCompressed, 
            this.startTime, 
            this.errorCode
      };
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageLoadInfo)) {
         return false;
      } else {
         Object[] otherValues = ((ImageLoadInfo)other).toArray();
         Object[] values = this.toArray();
         return FormatUtils.arrayEquals(otherValues, values);
      }
   }

   public final int hashCode() {
      return Objects.hash(this.toArray());
   }

   public final String toString() {
      return FormatUtils.format2("ImagePlayEventTrackerV2$ImageLoadInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", this.toArray());
   }
}
