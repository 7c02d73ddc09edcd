package app.feed;

/**
 * Turns a TransferSpeedRecord record back into a NetworkSample (bytes to bits); null stays null.
 */
public final class NetworkSampleConverter {
    public static NetworkSample toSample(TransferSpeedRecord record) {
        if (record == null) {
            return null;
        }
        NetworkSample sample = new NetworkSample(record.bytes * 8.0, record.durationMs);
        sample.type = record.type;
        sample.host = record.host;
        return sample;
    }
}
