/*
 * Encodes bytes as Base64 with DEFAULT flags and maps null to null.
 */
package app.feed;

import android.util.Base64;

public final class Base64Util {
    public static String encodeBase64(byte[] bArr) {
        return bArr == null ? null : Base64.encodeToString(bArr, 0);
    }
}
