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
}
