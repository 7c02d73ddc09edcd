package app.feed;

/**
 * Told of the player's state changes and of its reconnects while it buffers.
 */
public interface BufferListener {
    void onBufferState(int playbackState);

    void onBufferProgress(int reconnectCount);
}
