package app.feed;

/** The encoded bytes of a fetched image, read by offset. */
public interface ImageStream {
    /** Number of bytes held. */
    int size();

    /**
     * Copies up to length bytes starting at offset into buffer at bufferOffset; returns how many
     * were copied.
     */
    int read(int offset, byte[] buffer, int bufferOffset, int length);
}
