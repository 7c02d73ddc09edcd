/*
 * Hashes only the first 25 bytes but returns the whole array as passed in, so later changes to it
 * show through getBytes.
 */
package app.feed;

import java.util.Arrays;

public final class FixedBytes extends HashedBytes {
    public final byte[] bytes;

    public FixedBytes(byte[] bArr) {
        // copyOfRange always yields 25 bytes and zero-pads shorter input, so the superclass length
        // check passes for any array.
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.bytes = bArr;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
