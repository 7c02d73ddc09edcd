package app.feed;

/**
 * The owner of a video frame's byte buffer, kept with the frame that wraps the buffer.
 */
public interface BufferAllocator {
}
