package app.feed;

/**
 * Per-host hooks of the QUIC client's handshake: started with the host's addresses, finished,
 * failed (answers whether to keep waiting), and inquired (answers whether the QUIC attempt may go on).
 */
public interface ClientCallback {
    void onHandshakeFinished(String host);

    boolean onHandshakeInquired(String host);

    void onHandshakeStarted(String host, String[] ips);

    boolean onHandshakeFailed(String host, int i, int i2);
}
