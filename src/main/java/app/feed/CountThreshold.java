/*
 * Upgrade condition that passes when the bitrate in kbps is strictly above maxCount; it is
 * required only when maxCount is positive.
 */
package app.feed;

public final class CountThreshold implements UpgradeCondition {
   public int maxCount;

   public CountThreshold(int maxCount) {
      this.maxCount = maxCount;
   }

   public final boolean isPassed() {
      return SpeedMonitorHolder.getBitrateKbps() > this.maxCount;
   }

   public final boolean isRequired() {
      return this.maxCount > 0;
   }
}
