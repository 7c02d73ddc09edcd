/*
 * Declares one method taking a ByteBuffer with capacity, offset, length and a flag, and returning
 * an int.
 */
package app.feed;

import java.nio.ByteBuffer;

public interface BufferProcessor {
    int process(ByteBuffer buffer, int capacity, int offset, int length, boolean flag);
}
