/*
 * Converts a network sample into a speed record, dividing bits by 8 to get bytes; a null sample
 * gives null.
 */
package app.feed;

public final class NetworkStatsConverter {
   public static TransferSpeedRecord convert(NetworkSample sample) {
      return sample == null ? null : new TransferSpeedRecord(sample.type, (double)sample.bits / 8.0D, (long)sample.durationMs, sample.host);
   }
}
