package app.feed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps a running byte count that callers adjust by hand through advance and rewindBlock.
 */
public abstract class SkippableByteInputStream extends InputStream {
    public long bytesRead;
    public final byte[] singleByte = new byte[1];

    // Steps the byte count back by one 512-byte block.
    public final void rewindBlock() {
        this.bytesRead -= 512;
    }

    public final void advance(int i) {
        advance((long) i);
    }

    // -1 marks the end of the stream and is not counted.
    public final void advance(long j) {
        if (j != -1) {
            this.bytesRead += j;
        }
    }

    @Override
    public int read() throws IOException {
        int read = read(this.singleByte, 0, 1);
        // Masking with 255 gives 0..255, so -1 only ever means end of stream.
        return read == -1 ? -1 : this.singleByte[0] & 255;
    }
}
