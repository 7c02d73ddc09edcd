/*
 * Pairs a byte payload with a microsecond timestamp; the constructor sets neither field.
 */
package app.feed;

public final class DataChunk {
    public long timestampUs;
    public byte[] data;

    public DataChunk(byte marker) {
    }
}
