/*
 * Frame totals for one visible scene, printed by toString.
 */
package app.feed;

import java.util.Arrays;

public final class SceneStats {
   public long sumFrameCost;
   public int sumFrame;
   public int sumDroppedFrames;
   public String scene;
   public int lastLevel;
   public int[] dropLevel;

   public SceneStats(String scene) {
      this.scene = scene;
      // Buckets are sized from the refresh rate at construction: at 60 Hz, lastLevel is 59 and
      // dropLevel holds 60 counts, indices 0 to 59. A later rate change does not resize them.
      this.lastLevel = RefreshRateUtil.refreshRate - 1;
      this.dropLevel = new int[this.lastLevel + 1];
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("visibleScene=");
      builder.append(this.scene);
      builder.append(", sumFrame=");
      builder.append(this.sumFrame);
      builder.append(", sumDroppedFrames=");
      builder.append(this.sumDroppedFrames);
      builder.append(", sumFrameCost=");
      builder.append(this.sumFrameCost);
      builder.append(", dropLevel=");
      builder.append(Arrays.toString(this.dropLevel));
      return builder.toString();
   }
}
