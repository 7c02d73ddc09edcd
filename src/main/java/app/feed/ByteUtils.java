/*
 * Small byte and string helpers: a length check on a two-part key pair, in-memory gzip
 * decompression, lowercase hex encoding and a char-by-char string to byte conversion.
 */
package app.feed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class ByteUtils {

    /**
     * True only for exactly two entries whose first has 32 characters and second has 16; null or
     * any other count gives false.
     */
    public static boolean isValidKeyPair(String[] pair) {
        return pair != null
                && pair.length == 2
                && !TextUtils.isEmpty(pair[0])
                && pair[0].length() == 32
                && !TextUtils.isEmpty(pair[1])
                && pair[1].length() == 16;
    }

    public static byte[] gunzip(byte[] data) {
        // Null or empty input returns null rather than an empty array.
        if (data == null || data.length <= 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream gzip = null;

        // Any IOException, such as input that is not gzip data, is ignored and whatever was
        // decompressed before it is returned, possibly an empty array.
        try {
            in = new ByteArrayInputStream(data);
            gzip = new GZIPInputStream(in);

            byte[] buf = new byte[1024];
            int count;

            // read returns -1 at end of stream; each pass copies a chunk of up to 1024 bytes.
            while ((count = gzip.read(buf)) >= 0) {
                out.write(buf, 0, count);
            }
        } catch (IOException ignored) {
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return out.toByteArray();
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                // Masking with 0xFF treats the byte as unsigned, so -1 gives "ff" not "ffffffff";
                // a single digit such as "a" is padded to "0a".
                String hex = Integer.toHexString(data[i] & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        // Null input yields an empty string.
        return sb.toString();
    }

    public static byte[] toBytes(String s) {
        byte[] out = new byte[s.length()];
        for (int i = 0; i < out.length; i++) {
            // Keeps only the low 8 bits of each char, so chars above 255 lose their high bits; a
            // null string throws NullPointerException.
            out[i] = (byte) s.charAt(i);
        }
        return out;
    }
}
