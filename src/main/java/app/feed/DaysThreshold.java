/*
 * Upgrade condition that passes once more than maxDays days have elapsed since the first launch
 * time; it is required only when maxDays is positive.
 */
package app.feed;

public final class DaysThreshold implements UpgradeCondition {
   public int maxDays;

   public DaysThreshold(int maxDays) {
      this.maxDays = maxDays;
   }

   public final boolean isPassed() {
      long elapsed = FeedLaunchState.getFirstLaunchTime();
      elapsed = System.currentTimeMillis() - elapsed;
      // 86400000 ms is one day, and the long cast keeps values such as 30 days (2,592,000,000 ms)
      // from overflowing int.
      return elapsed > (long)this.maxDays * 86400000L;
   }

   public final boolean isRequired() {
      return this.maxDays > 0;
   }
}
