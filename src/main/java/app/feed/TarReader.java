package app.feed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a (ustar) tar archive entry by entry: getNextEntry moves to the next entry, and the read
 * methods then give that entry's data only, ending with -1 at its end. Before the first entry
 * there is no data to read.
 */
public final class TarReader extends FilterInputStream {
    private static final int BLOCK = 512;

    /** Bytes of the current entry not yet read. */
    private long remaining;
    /** Padding after the current entry's data, up to the next block. */
    private long padding;

    public TarReader(InputStream in) {
        super(in);
    }

    /** The next entry, or null at the end of the archive. */
    public TarEntry getNextEntry() throws IOException {
        skipFully(remaining + padding);
        remaining = 0;
        padding = 0;
        byte[] header = new byte[BLOCK];
        if (!readBlock(header) || isZero(header)) {
            return null;
        }
        String name = field(header, 0, 100);
        String prefix = field(header, 345, 155);
        if (prefix.length() != 0) {
            name = prefix + "/" + name;
        }
        long size = octal(header, 124, 12);
        remaining = size;
        padding = (BLOCK - size % BLOCK) % BLOCK;
        return new TarEntry(name, header[156], size);
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int read = in.read(buffer, offset, (int) Math.min(length, remaining));
        if (read == -1) {
            throw new IOException("Truncated tar entry");
        }
        remaining -= read;
        return read;
    }

    private boolean readBlock(byte[] block) throws IOException {
        int total = 0;
        while (total < block.length) {
            int read = in.read(block, total, block.length - total);
            if (read == -1) {
                return false;
            }
            total += read;
        }
        return true;
    }

    private void skipFully(long count) throws IOException {
        byte[] scratch = new byte[BLOCK];
        while (count > 0) {
            int read = in.read(scratch, 0, (int) Math.min(scratch.length, count));
            if (read == -1) {
                return;
            }
            count -= read;
        }
    }

    private static boolean isZero(byte[] block) {
        for (byte b : block) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static String field(byte[] header, int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) {
            end++;
        }
        return new String(header, offset, end - offset, StandardCharsets.UTF_8);
    }

    private static long octal(byte[] header, int offset, int length) {
        long value = 0;
        boolean digits = false;
        for (int i = offset; i < offset + length; i++) {
            byte b = header[i];
            if (b >= '0' && b <= '7') {
                value = value * 8 + (b - '0');
                digits = true;
            } else if (digits) {
                break;
            }
        }
        return value;
    }
}
