package app.feed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * MD5 digests as lowercase hex: of one string (UTF-8), or of a list of strings joined
 * (StreamDigestUtils.md5OfStrings).
 */
public final class Md5Utils {
    private Md5Utils() {
    }

    /** Null for null text. */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return StreamDigestUtils.toHex(digest, digest.length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5OfStrings(List<String> data) throws NoSuchAlgorithmException {
        return StreamDigestUtils.md5OfStrings(data);
    }
}
