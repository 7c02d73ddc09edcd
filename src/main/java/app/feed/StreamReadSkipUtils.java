/*
 * Provides stream helpers that loop until a byte count is reached. readFully reads until it has i
 * bytes or hits the end of the stream. skipFully first calls skip and, when skip returns 0, reads
 * and discards bytes through the shared 4096-byte scratch buffer. Both return how many bytes were
 * actually consumed.
 */
package app.feed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReadSkipUtils {
    public static final byte[] skipBuffer = new byte[4096];

    public static int readFully(InputStream inputStream, byte[] bArr, int i) throws IOException {
        // A negative count or one larger than the array throws IndexOutOfBoundsException before
        // any read.
        if (i < 0 || i > bArr.length) {
            throw new IndexOutOfBoundsException();
        }
        int i2 = 0;
        while (i2 != i) {
            int read = inputStream.read(bArr, i2, i - i2);
            if (read == -1) {
                break;
            }
            i2 += read;
        }
        return i2;
    }

    // Skips with InputStream.skip first, then reads and discards whatever is left.
    public static long skipFully(InputStream inputStream, long j) throws IOException {
        long j2 = j;
        while (j2 > 0) {
            long skip = inputStream.skip(j2);
            if (skip == 0) {
                break;
            }
            j2 -= skip;
        }
        while (j2 > 0) {
            // Reads go in chunks of at most 4096 bytes, so 10000 remaining bytes are read as 4096,
            // 4096 and 1808.
            int readFully = readFully(inputStream, skipBuffer, (int) Math.min(j2, skipBuffer.length));
            if (readFully <= 0) {
                break;
            }
            j2 -= readFully;
        }
        // The return value is the amount consumed; if 5000 bytes are asked for and the stream ends
        // after 3000, the result is 3000.
        return j - j2;
    }
}
