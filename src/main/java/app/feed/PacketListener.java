package app.feed;

import java.nio.ByteBuffer;

/**
 * Receives the events of one native QUIC request: headers, body data, then either success or
 * error. onFinished comes with the final host list as soon as the request ends either way.
 */
public interface PacketListener {
    void onData(ByteBuffer byteBuffer);

    void onHeaders(String[] headers);

    void onError(int code, String[] hosts);

    void onSuccess(String[] hosts);

    void onFinished(String[] hosts);
}
