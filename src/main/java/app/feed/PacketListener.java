package app.feed;

import java.nio.ByteBuffer;

/**
 * Receives stream events: body data, headers, pushes, status with headers, and trailers.
 */
public interface PacketListener {
    void onData(ByteBuffer byteBuffer);

    void onHeaders(String[] headers);

    void onPush(String[] headers);

    void onStatus(int status, String[] headers);

    void onTrailers(String[] headers);
}
