/*
 * Adapts an OkioBuffer to InputStream, consuming bytes from the buffer as they are read.
 */
package app.feed;

import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public OkioBuffer buffer;

    public BufferInputStream(final OkioBuffer buffer) {
        super();
        this.buffer = buffer;
    }

    public int read() {
        if (this.buffer.size > 0L) {
            // The mask gives 0..255, so -1 means only that the buffer is empty.
            return this.buffer.readByte() & 0xFF;
        }
        return -1;
    }

    public int read(final byte[] array, final int n, final int n2) {
        return this.buffer.read(array, n, n2);
    }

    public int available() {
        // Clamps the long buffer size to Integer.MAX_VALUE.
        return (int) Math.min(this.buffer.size, 2147483647L);
    }

    /**
     * Does nothing; the buffer stays usable.
     */
    public void close() {
    }

    public String toString() {
        return this.buffer + ".inputStream()";
    }
}
