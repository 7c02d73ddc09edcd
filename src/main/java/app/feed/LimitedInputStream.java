/*
 * Wraps a stream and counts bytes read, so a positive limit can stop array reads at that total.
 * Single-byte reads only count. Array reads clamp their length to limit minus count, and once the
 * total is reached they return -1 without touching the wrapped stream.
 */
package app.feed;

import java.io.IOException;
import java.io.InputStream;

// Input stream that counts bytes read; a positive limit caps the array reads.
public final class LimitedInputStream extends WrappedInputStream {
    public int count;
    public int limit;

    @Override
    public final int read() throws IOException {
        int read = super.read();
        int result = read;
        // End of stream (-1) is not counted.
        if (read != -1) {
            this.count++;
            result = read;
        }

        return result;
    }

    @Override
    public final int read(byte[] arr) throws IOException {
        int limit = this.limit;
        // A limit of 0 or less means no cap: the call goes straight through and count is not
        // changed.
        if (limit > 0) {
            int count = this.count;
            if (count < limit) {
                // Example: with limit 100, count 90 and a 64-byte array, at most 10 bytes are
                // read.
                int remaining = limit - count;
                int length = arr.length;
                int result = super.read(arr, 0, remaining > length ? length : remaining);
                this.count += result;
                return result;
            }

            return -1;
        }
        return super.read(arr);
    }

    @Override
    public final int read(byte[] arr, int offset, int length) throws IOException {
        int limit = this.limit;
        if (limit > 0) {
            int count = this.count;
            if (count < limit) {
                int remaining = limit - count;
                // Reads min(remaining, length) bytes into arr starting at offset. A non-positive
                // limit again passes through without counting.
                int result = super.read(arr, offset, remaining <= length ? remaining : length);
                this.count += result;
                return result;
            }

            return -1;
        } else {
            return super.read(arr, offset, length);
        }
    }

    public LimitedInputStream(InputStream stream, int limit) {
        super(stream, null);
        this.limit = limit;
    }
}
