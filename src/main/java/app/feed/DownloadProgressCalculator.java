/*
 * Turns a stage's progress into an overall value. The result is the stage's progress scaled by
 * 50/weight, plus one step for each download or watermark stage already seen, leaving out the flag
 * that belongs to the current type.
 */
package app.feed;

public final class DownloadProgressCalculator implements IntSettings {
   public boolean hasDownloaded;
   public boolean hasWatermark;
   public float weight;

   public DownloadProgressCalculator() {
      // weight starts at 0, so it becomes 50 here. That makes the scale factor 1 and each step
      // 100.
      this.weight += 50.0F;
   }

   private final int getStepPercent() {
      return (int) (50.0F / this.weight * 100.0F);
   }

   @Override
   public final int select(int type, int current) {
      switch (DownloadTypeMap.values[type - 1]) {
         case 1:
            this.hasDownloaded = true;
            break;
         case 2:
            this.hasWatermark = true;
            break;
         default:
            break;
      }

      // Example with weight 50: current 30 on a non-download type, after the download flag was
      // set, gives 30 + 100 = 130.
      float progress = 50.0F / this.weight * current;
      int stepTotal = 0;
      if (type != DownloadKeys.VIDEO_DOWNLOAD_TYPE && this.hasDownloaded) {
         stepTotal = 0 + this.getStepPercent();
      }

      return (int) (progress + (type != DownloadKeys.VIDEO_WATER_TYPE && this.hasWatermark
            ? stepTotal + this.getStepPercent() : stepTotal));
   }
}
