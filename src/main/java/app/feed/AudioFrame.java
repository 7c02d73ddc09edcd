package app.feed;

/**
 * One chunk of PCM audio passed between the decoder, the recorder, the player and the encoder.
 * The stages name its fields differently (size or length, pts, timestamp or timestampUs,
 * endOfStream or isEndOfStream); each stage reads the names that its producer writes.
 */
public final class AudioFrame {
    public final int sampleRate;
    public byte[] data;
    public int size;
    public int length;
    public long pts;
    public long timestamp;
    public long timestampUs;
    public boolean endOfStream;
    public boolean isEndOfStream;

    public AudioFrame(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
