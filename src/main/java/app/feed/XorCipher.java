package app.feed;

/**
 * XORs each input byte with the key byte at its index modulo the key length; an empty key throws
 * ArithmeticException.
 */
public final class XorCipher {
    public static byte[] xorBytes(byte[] input, byte[] key) {
        byte[] out = new byte[input.length];
        int len = input.length;
        for (int i = 0; i < len; i++) {
            int k = i % key.length;
            out[i] = (byte) (input[i] ^ key[k]);
        }
        return out;
    }
}
