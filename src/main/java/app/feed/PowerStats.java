/*
 * Average, maximum and over power figures, read by PlayerMetrics.toMap.
 */
package app.feed;

public final class PowerStats {
    public int overPower;
    public int maxPower;

    public int avgPower;
}
