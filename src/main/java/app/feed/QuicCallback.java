package app.feed;

@SuppressWarnings("unused") public class QuicCallback {
    /**
     * Each timing stays -1 until it is recorded.
     */
    public long connectMs = -1L;

    public long sendMs = -1L;

    public long firstByteMs = -1L;

    public long receiveMs = -1L;

    public long totalMs = -1L;

    public long queueMs = -1L;

    /**
     * Start-up stages of a QUIC client context, in wall-clock milliseconds: loading the native
     * libraries, creating the native context and starting it.
     */
    public long loadSoStart = -1L;

    public long loadSoEnd = -1L;

    public long createEngStart = -1L;

    public long createEngEnd = -1L;

    public long startEngStart = -1L;

    public long startEngEnd = -1L;
}
