/*
 * Wraps a byte array as a sized value whose size is the array length, or zero once released.
 */
package app.feed;

public final class ByteArrayData implements SizedValue {
    public byte[] data;

    @Override
    public final int getSize() {
        return data != null ? data.length : 0;
    }

    @Override
    public final void release() {
        data = null;
    }

    public ByteArrayData(byte[] bytes) {
        data = bytes;
    }
}
