package app.feed;

/**
 * Width buckets, each with a label and maximum and minimum widths; neighbouring buckets share a
 * bound, the ends are open, and UNKNOWN uses -1 for both.
 */
public enum PhotoResolution {

   P_360("360p", 444, Integer.MIN_VALUE),
   P_480("480p", 520, 444),
   P_540("540p", 700, 520),
   P_720("720p", 1048, 700),
   P_1080("1080p+", Integer.MAX_VALUE, 1048),
   UNKNOWN("unknown", -1, -1);

   public final String label;
   public final int maxWidth;
   public final int minWidth;

   private PhotoResolution(String label, int maxWidth, int minWidth) {
      this.label = label;
      this.maxWidth = maxWidth;
      this.minWidth = minWidth;
   }
}
