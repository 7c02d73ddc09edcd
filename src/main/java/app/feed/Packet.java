package app.feed;

/**
 * A data buffer with its timestamp.
 */
public final class Packet {

    public long timestamp;
    public byte[] data;

    // The argument is unused.
    public Packet(byte b) {
    }

}
