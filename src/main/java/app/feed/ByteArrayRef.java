package app.feed;

import java.lang.ref.SoftReference;

/**
 * Cached resource bytes that the collector may drop when memory runs short.
 */
public final class ByteArrayRef extends SoftReference<byte[]> {
    public ByteArrayRef(byte[] bytes) {
        super(bytes);
    }
}
