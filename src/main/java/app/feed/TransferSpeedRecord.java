package app.feed;

/**
 * One measured transfer as the speed calculation takes it: network type, size in bytes, time
 * taken in milliseconds and host.
 */
public class TransferSpeedRecord {
    public final int type;
    public final double bytes;
    public final long durationMs;
    public final String host;

    public TransferSpeedRecord(int type, double bytes, long durationMs, String host) {
        this.type = type;
        this.bytes = bytes;
        this.durationMs = durationMs;
        this.host = host;
    }
}
