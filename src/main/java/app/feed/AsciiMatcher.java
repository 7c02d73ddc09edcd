/*
 * Tests whether the region of bArr that starts at offset i and is i2 bytes long equals the
 * US-ASCII bytes of str; for example, matchesAscii("ab", buf, 3, 2) compares buf[3] and buf[4]
 * with 'a' and 'b'.
 */
package app.feed;

import java.io.UnsupportedEncodingException;

public final class AsciiMatcher {
    public static boolean matchesAscii(String str, byte[] bArr, int i, int i2) {
        byte[] bArr2;
        try {
            bArr2 = str.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int length = bArr2.length;
        int i3 = i2;
        // When the string is shorter than the region, only its own bytes are compared, so bArr2 is
        // never indexed past its end.
        if (length < i2) {
            i3 = length;
        }
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr2[i4] != bArr[i + i4]) {
                return false;
            }
        }
        // A match also needs equal lengths, so a string that is only a prefix of the region, or
        // longer than it, returns false.
        return length == i2;
    }
}
