/*
 * Aggregates recorded durations in one array: the first record's uptime in ms, the record count,
 * the minimum and the maximum.
 */
package app.feed;

import android.os.SystemClock;

public final class DurationStats {
   public long[] stats = new long[4];

   public final void record(long duration) {
      long[] values = this.stats;
      if(values[0] == 0L) {
         values[0] = SystemClock.uptimeMillis();
      }

      values = this.stats;
      values[1] += 1L;
      // The first record always sets the minimum, since slot 2 starts at 0.
      if(values[1] == 1L || duration < values[2]) {
         values[2] = duration;
      }

      if(duration > values[3]) {
         values[3] = duration;
      }

   }
}
