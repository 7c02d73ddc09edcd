package app.feed;

import java.io.InputStream;

/** Reads an {@link ImageStream} from its start as an InputStream; mark and reset are supported. */
public final class InputStreamWrapper extends InputStream {
    public final ImageStream source;
    public int offset;
    public int mark;

    public InputStreamWrapper(ImageStream source) {
        this.source = source;
    }

    @Override
    public int available() {
        return source.size() - offset;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void mark(int readLimit) {
        mark = offset;
    }

    @Override
    public void reset() {
        offset = mark;
    }

    @Override
    public int read() {
        if (available() <= 0) {
            return -1;
        }
        byte[] one = new byte[1];
        source.read(offset, one, 0, 1);
        offset++;
        return one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int bufferOffset, int length) {
        int left = available();
        if (left <= 0) {
            return -1;
        }
        if (length <= 0) {
            return 0;
        }
        int count = source.read(offset, buffer, bufferOffset, Math.min(left, length));
        offset += count;
        return count;
    }

    @Override
    public long skip(long n) {
        int count = (int) Math.max(0, Math.min(n, available()));
        offset += count;
        return count;
    }
}
