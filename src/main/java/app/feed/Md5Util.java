/*
 * Computes MD5 over a string's UTF-8 bytes and returns it as uppercase hex, using one shared
 * MessageDigest.
 */
package app.feed;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public class Md5Util {
    public static final MessageDigest md5Digest;

    static {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("md5");

        } catch (NoSuchAlgorithmException  exception) {
            // Without MD5 support the digest stays null, and md5Hex returns an empty string for
            // every input.
            digest = null;
        }

        md5Digest = digest;
    }

    public static final char[] hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};


    /**
     * MD5 编码
     *
     * @param string string
     * @return 大写十六进制的 md5，摘要为空时返回 null
     */
    public static String md5Hex(String string) {
        if (md5Digest == null) {
            return "";
        }

        if (TextUtils.isEmpty(string)) {
            return "";
        }

        byte[] dig;
        // MessageDigest isn't thread-safe, so the shared instance is used under the class lock;
        // digest() also resets it for the next call.
        synchronized (Md5Util.class) {
            dig = md5Digest.digest(string.getBytes(Charset.forName("UTF-8")));
        }

        if (dig == null || dig.length == 0) {
            return null;
        }

        // Each byte becomes two hex characters, high nibble first, so a 16-byte digest gives 32
        // characters. For example, 0x3A gives '3' then 'A'.
        int destLen = dig.length << 1;
        char[] dest = new char[destLen];
        int i = 0;

        for (byte digByte : dig) {
            dest[i++] = hexChars[(digByte & 0xF0) >> 4];
            dest[i++] = hexChars[digByte & 0x0F];
        }

        return new String(dest);
    }


}
