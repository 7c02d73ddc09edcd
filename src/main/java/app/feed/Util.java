package app.feed;

/** Range checks shared by the buffer and sink code. */
public final class Util {
    private Util() {
    }

    /** Throws when offset..offset+byteCount does not lie within 0..size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
