package app.feed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a local package from its current position on, as a stream; closing the stream leaves the
 * package open.
 */
public final class PatchInputStream extends InputStream {
    private final LocalPackage pkg;

    public PatchInputStream(LocalPackage pkg) {
        this.pkg = pkg;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return pkg.read(buffer, offset, length);
    }
}
