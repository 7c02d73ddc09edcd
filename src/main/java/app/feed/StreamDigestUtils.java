/*
 * Hashes streams, files and string lists with java.security.MessageDigest and renders digests as
 * lowercase hex. digest does the work: it reads the stream in 16384-byte blocks, always closes it,
 * and turns any failure into a RuntimeException. fileDigest and verifyMd5 build on it,
 * md5OfStrings hashes joined strings, and toHex does the hex conversion.
 */
package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

public final class StreamDigestUtils {
    public static char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * FileNotFoundException comes from opening the file; read errors surface as the
     * RuntimeException thrown by digest.
     */
    public static String fileDigest(File file, String algorithm) throws FileNotFoundException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            String result = digest(fileInputStream, algorithm);
            try {
                fileInputStream.close();
            } catch (IOException ignored) {
            }
            return result;
        } catch (Throwable th) {
            QuietIoUtils.closeQuietly(fileInputStream);
            throw th;
        }
    }

    /**
     * Joins the non-empty strings with no separator and MD5-hashes their bytes in the platform
     * default charset. Null, empty or all-empty input gives "". With no separator, ["ab","c"] and
     * ["a","bc"] hash alike.
     */
    public static String md5OfStrings(List<String> data) throws NoSuchAlgorithmException {
        if (data != null) {
            if (!data.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (String str : data) {
                    if (!TextUtils.isEmpty(str)) {
                        sb.append(str);
                    }
                }
                String result;
                if (TextUtils.isEmpty(sb.toString())) {
                    result = "";
                } else {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(sb.toString().getBytes());
                    byte[] msgDigest = messageDigest.digest();
                    result = toHex(msgDigest, msgDigest.length);
                }
                return result;
            }
        }
        return "";
    }

    /**
     * Each byte becomes two characters, high nibble first, so 0x3f gives "3f" and -1 gives "ff".
     * Only the first len bytes are converted, and a len above input.length throws.
     */
    public static String toHex(byte[] input, int len) {
        Objects.requireNonNull(input, "");
        if (len > input.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] chars = new char[len * 2];
        int pos = 0;
        for (int i = 0; i < len; i++) {
            int value = input[i] & 0xff;
            chars[pos++] = HEX_CHARS[value >> 4];
            chars[pos++] = HEX_CHARS[value & 0xf];
        }
        return new String(chars, 0, chars.length);
    }

    /**
     * Throws when expectedMd5 is null or differs from the stream's MD5. The comparison is
     * case-sensitive against the lowercase hex from digest, so an uppercase expected value fails.
     */
    public static void verifyMd5(InputStream inputStream, String expectedMd5) {
        if (expectedMd5 != null) {
            if (!digest(inputStream, "MD5").equals(expectedMd5)) {
                throw new RuntimeException("");
            }
            return;
        }
        throw new RuntimeException("");
    }

    /**
     * The stream is closed in every case, even when the algorithm name is unknown. Any exception,
     * including NoSuchAlgorithmException, becomes a RuntimeException with an empty message.
     */
    public static String digest(InputStream inputStream, String algorithm) {
        byte[] buffer = new byte[16384];
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, bytesRead);
            }
            byte[] digest = messageDigest.digest();
            return toHex(digest, digest.length);
        } catch (Exception e) {
            e.getMessage();
            throw new RuntimeException("");
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
