/*
 * Upgrade condition that passes when available storage is at least minFreeMb mebibytes; it is
 * required only for positive values.
 */
package app.feed;

public final class SpaceThreshold implements UpgradeCondition {
   public long minFreeMb;

   public SpaceThreshold(long minFreeMb) {
      this.minFreeMb = minFreeMb;
   }

   public final boolean isPassed() {
      long availableBytes = MemoryUtil.getAvailableBytes();
      long minFree = this.minFreeMb;
      // The math is done in long, so for example 500 becomes 524,288,000 bytes without int
      // overflow.
      return availableBytes >= minFree * 1024L * 1024L;
   }

   public final boolean isRequired() {
      return this.minFreeMb > 0L;
   }
}
