/*
 * Encodes a byte array as Base64 text using a caller-supplied 64-entry lookup table, normally the
 * standard alphabet held here. Each full 3-byte group becomes 4 characters, any 1 or 2 leftover
 * bytes become one padded final group, and the ASCII bytes are turned into a String.
 */
package app.feed;

import java.io.UnsupportedEncodingException;

public final class Base64Encoder {
    /**
     * Standard Base64 alphabet: indices 0-25 are upper case, 26-51 lower case, 52-61 digits, 62 is
     * '+' and 63 is '/'.
     */
    public static final byte[] alphabet = new byte[]{(byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D',
            (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L',
            (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
            (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z',
            (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd',
            (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l',
            (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't',
            (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z',
            (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6',
            (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte) '/'};

    public static String encode(final byte[] input, final byte[] map) {
        // Output length rounds up to whole 4-character groups: 5 input bytes give (5+2)/3*4 = 8
        // characters, and empty input gives an empty string.
        final byte[] output = new byte[(input.length + 2) / 3 * 4];
        // finalIndex is where the leftover bytes begin; for 5 bytes it is 3, leaving 2 bytes for
        // the padded tail.
        final int finalIndex = input.length - (input.length % 3);
        int i = 0, o = 0;
        while (i < finalIndex) {
            // Each 24-bit group is split into four 6-bit indices, and & 0xff stops negative bytes
            // from sign-extending; for example "Man" gives indices 19, 22, 5, 46, which is "TWFu".
            output[o++] = map[(input[i] & 0xff) >> 2];
            output[o++] = map[((input[i] & 0x03) << 4) | ((input[i + 1] & 0xff) >> 4)];
            output[o++] = map[((input[i + 1] & 0x0f) << 2) | ((input[i + 2] & 0xff) >> 6)];
            output[o++] = map[input[i + 2] & 0x3f];
            i += 3;
        }
        final int n = input.length % 3;
        // One leftover byte yields two characters, the second with its low 4 bits zero-filled,
        // followed by "==".
        if (n == 1) {
            output[o++] = map[(input[finalIndex] & 0xff) >> 2];
            output[o++] = map[(input[finalIndex] & 0x03) << 4];
            output[o++] = (byte) '=';
            output[o++] = (byte) '=';
        }
        else if (n == 2) {
            // Two leftover bytes yield three characters, the third with its low 2 bits
            // zero-filled, followed by one '='.
            output[o++] = map[(input[finalIndex] & 0xff) >> 2];
            output[o++] = map[((input[finalIndex] & 0x03) << 4) | ((input[finalIndex + 1] & 0xff) >> 4)];
            output[o++] = map[(input[finalIndex + 1] & 0x0f) << 2];
            output[o++] = (byte) '=';
        }
        try {
            return new String(output, "US-ASCII");
        }
        catch (UnsupportedEncodingException e) {
            // US-ASCII is a charset every Java platform must support, so this branch is not
            // reached in practice.
            throw new AssertionError((Object) e);
        }
    }
}
