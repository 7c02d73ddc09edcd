package app.feed;

/**
 * Turns a NetworkStats2 record back into a NetworkSample (bytes to bits); null stays null.
 */
public final class NetworkSampleConverter {
    public static NetworkSample toSample(NetworkStats2 record) {
        if (record == null) {
            return null;
        }
        NetworkSample sample = new NetworkSample(record.bytes * 8.0, record.durationMs);
        sample.type = record.type;
        sample.host = record.host;
        return sample;
    }
}
