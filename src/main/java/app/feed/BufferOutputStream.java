/*
 * Adapts an OkioBuffer to OutputStream; every write goes straight into the buffer.
 */
package app.feed;

import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
    public OkioBuffer buffer;

    public BufferOutputStream(final OkioBuffer buffer) {
        super();
        this.buffer = buffer;
    }

    public void write(final int n) {
        // The cast keeps only the low 8 bits of n, as OutputStream requires.
        this.buffer.writeByte((byte) n);
    }

    public void write(final byte[] array, final int n, final int n2) {
        this.buffer.write(array, n, n2);
    }

    /**
     * Nothing is held here, so close and flush have no work to do.
     */
    public void close() {
    }

    public void flush() {
    }

    public String toString() {
        return this.buffer + ".outputStream()";
    }
}
