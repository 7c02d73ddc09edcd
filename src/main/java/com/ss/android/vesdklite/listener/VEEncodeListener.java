package com.ss.android.vesdklite.listener;

/**
 * Gets the encoder's output bytes as they come, with a flag on the last chunk.
 */
public interface VEEncodeListener {
    void onEncoderDataAvailable(byte[] data, int offset, int length, boolean endOfStream);
}
